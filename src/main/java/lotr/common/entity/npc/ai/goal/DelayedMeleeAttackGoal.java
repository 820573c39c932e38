/*
 * Melee goal that walks the mob toward its target and re-paths on a randomized countdown that
 * grows with distance and failed moves. Each attack is split into an immediate swing and a later
 * hit. When the target is within getAttackReachSqr and swingCooldown is zero,
 * checkAndPerformAttack swings the main hand, applies an effect to the attacker and starts a
 * daemon java.util.Timer. After delay milliseconds that timer hands the hit back to the server
 * thread through execute. func_75250_a and func_75253_b gate the goal, func_75249_e follows the
 * path found by the start check, and func_75246_d drives pursuit and attacks until func_75251_c
 * stops it.
 */
package lotr.common.entity.npc.ai.goal;

import java.util.EnumSet;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;

public class DelayedMeleeAttackGoal extends Goal
{
	protected final MobEntity attacker;
	private final double speedTowardsTarget;
	private final boolean longMemory;
	/**
	 * Milliseconds between the swing and the hit, as passed to Timer.schedule.
	 */
	private final long delay;
	private Path path;
	private double targetX;
	private double targetY;
	private double targetZ;
	/**
	 * Ticks until the next re-path. func_75250_a also uses it as its retry counter when
	 * canPenalize is set.
	 */
	private int delayCounter;
	private int swingCooldown;
	private final int attackInterval = 20;
	private long lastCheckTime;
	private int failedPathFindingPenalty = 0;
	/**
	 * When true, func_75250_a only re-paths once delayCounter runs out, and func_75246_d adds
	 * failedPathFindingPenalty to each wait.
	 */
	private boolean canPenalize = false;

	public DelayedMeleeAttackGoal(MobEntity creature, double speedIn, long delay, boolean useLongMemory)
	{
		this.attacker = creature;
		this.delay = delay;
		this.speedTowardsTarget = speedIn;
		this.longMemory = useLongMemory;
		
		// The MOVE and LOOK flags keep goals that use the same controls from running at the same
		// time as this one.
		this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	/**
	* Returns whether execution should begin. You can also read and cache any state necessary for execution in this method as well.
	*/
	public boolean func_75250_a()
	{
		long i = this.attacker.field_70170_p.func_82737_E();
		// Throttled to one real check per 20 game ticks: a check at time 100 stores 100, calls up
		// to 119 return false, and 120 checks again.
		if (i - this.lastCheckTime < 20L)
		{
			return false;
		}
		else
		{
			this.lastCheckTime = i;
			LivingEntity livingentity = this.attacker.func_70638_az();
			if (livingentity == null)
			{
				return false;
			}
			else if (!livingentity.func_70089_S())
			{
				return false;
			}
			else if (canPenalize)
			{
				if (--this.delayCounter <= 0)
				{
					this.path = this.attacker.func_70661_as().func_75494_a(livingentity, 0);
					this.delayCounter = 4 + this.attacker.func_70681_au().nextInt(7);
					return this.path != null;
				}
				else
				{
					return true;
				}
			}
			else
			{
				this.path = this.attacker.func_70661_as().func_75494_a(livingentity, 0);
				if (this.path != null)
				{
					return true;
				}
				else
				{
					// With no path the goal still starts if the target is already within reach,
					// compared as a squared distance.
					return getAttackReachSqr(livingentity) >= this.attacker.func_70092_e(livingentity.func_226277_ct_(), livingentity.func_226278_cu_(), livingentity.func_226281_cx_());
				 }
		    }
	    }
   }

	/**
	* Returns whether an in-progress EntityAIBase should continue executing
	*/
	public boolean func_75253_b()
	{
		LivingEntity entitylivingbase = this.attacker.func_70638_az();
		if (entitylivingbase == null)
		{
			return false;
		}
		else if (!entitylivingbase.func_70089_S())
		{
			return false;
		}
		else if (!this.longMemory)
		{
			// Without long memory the goal continues only while func_75500_f on the navigator is
			// false. The checks below apply only with long memory.
			return !this.attacker.func_70661_as().func_75500_f();
		}
		else if (!this.attacker.func_213389_a(entitylivingbase.func_233580_cy_()))
		{
			return false;
		}
		else
		{
			return !(entitylivingbase instanceof PlayerEntity) || !entitylivingbase.func_175149_v() && !((PlayerEntity)entitylivingbase).func_184812_l_();
		}
	}

	/**
	* Execute a one shot task or start executing a continuous task
	*/
	public void func_75249_e()
	{
		this.attacker.func_70661_as().func_75484_a(this.path, this.speedTowardsTarget);
		this.attacker.func_213395_q(true);
		// Zeroed counters let the first tick re-path and swing at once.
		this.delayCounter = 0;
		this.swingCooldown = 0;
	}

	/**
	* Reset the task's internal state. Called when this task is interrupted by another one
	*/
	public void func_75251_c()
	{
		LivingEntity livingentity = this.attacker.func_70638_az();
		if (!EntityPredicates.field_233583_f_.test(livingentity))
		{
			this.attacker.func_70624_b((LivingEntity)null);
		}

		this.attacker.func_213395_q(false);
		this.attacker.func_70661_as().func_75499_g();
	}

	/**
	* Keep ticking a continuous task that has already been started
	*/
	public void func_75246_d()
	{
		LivingEntity entitylivingbase = this.attacker.func_70638_az();
		if(entitylivingbase != null) {
			this.attacker.func_70671_ap().func_75651_a(
					entitylivingbase,
					30.0F, 30.0F);
			double distToEnemySqr = this.attacker.func_70092_e(
					entitylivingbase.func_226277_ct_(),
					entitylivingbase.func_226278_cu_(),
					entitylivingbase.func_226281_cx_());
			
			this.delayCounter = Math.max(this.delayCounter - 1, 0);
			if((this.longMemory || this.attacker.func_70635_at().func_75522_a(entitylivingbase))
					                    && this.delayCounter <= 0
					                    && ((this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D)
					                    || entitylivingbase.func_70092_e(this.targetX, this.targetY, this.targetZ) >= 1.0D
					                    || this.attacker.func_70681_au().nextFloat() < 0.05F)) {
				
				this.targetX = entitylivingbase.func_226277_ct_();
				this.targetY = entitylivingbase.func_226278_cu_();
				this.targetZ = entitylivingbase.func_226281_cx_();
				// The base wait is 4 to 10 ticks. For example, a squared distance of 400 (over
				// 256) with a failed move adds 5 and 15, giving 24 to 30.
				this.delayCounter = 4 + this.attacker.func_70681_au().nextInt(7);
				
				if(this.canPenalize) {
					this.delayCounter += this.failedPathFindingPenalty;
					if(this.attacker.func_70661_as().func_75505_d() != null) {
						PathPoint finalPathPoint = this.attacker.func_70661_as().func_75505_d().func_75870_c();
						if (finalPathPoint != null && entitylivingbase.func_70092_e(
								finalPathPoint.field_75839_a, 
								finalPathPoint.field_75837_b,
								finalPathPoint.field_75838_c) < 1.0D) {
							this.failedPathFindingPenalty = 0;
						} else {
							// Adds 10 each time the path's end point is not within 1 (squared) of
							// the target, so repeated misses lengthen the wait.
							this.failedPathFindingPenalty += 10;
						}
					} else {
						this.failedPathFindingPenalty += 10;
					}
				}
				
				if(distToEnemySqr > 1024.0D) {
					this.delayCounter += 10;
				} else if(distToEnemySqr > 256.0D) {
					this.delayCounter += 5;
				}
				
				if(!this.attacker.func_70661_as().func_75497_a(entitylivingbase, this.speedTowardsTarget)) {
					this.delayCounter += 15;
				}
			}
			
			this.swingCooldown = Math.max(this.swingCooldown - 1, 0);
			this.checkAndPerformAttack(entitylivingbase, distToEnemySqr);
		}
	}

	protected void checkAndPerformAttack(LivingEntity enemy, double distToEnemySqr) {
		double reach = this.getAttackReachSqr(enemy);
		if(distToEnemySqr <= reach && this.swingCooldown <= 0) {
			this.resetSwingCooldown();
			
			this.attacker.func_195064_c(new EffectInstance(
					Effects.field_76421_d,
					9,
					6,
					false,
					false));
			
			this.attacker.func_184609_a(Hand.MAIN_HAND);
			
			// A new daemon timer is made for each swing, and the task cancels it after running so
			// its thread ends.
			Timer timer = new Timer("Delayed attack timer " + this.attacker.func_145782_y(), true);
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					timer.cancel();
					if(distToEnemySqr <= reach) {
						// The hit is queued onto the server through execute instead of running on
						// the timer thread. The attacker's world must be a ServerWorld, or this
						// cast throws on the timer thread.
						MinecraftServer server = ((ServerWorld)DelayedMeleeAttackGoal.this.attacker.field_70170_p).func_73046_m();
						server.execute(() -> DelayedMeleeAttackGoal.this.attacker.func_70652_k(enemy));
					}
				}
			};
			timer.schedule(task, this.delay);
		}
	}
	
	protected void resetSwingCooldown() {
		this.swingCooldown = 20;
	}

   /**
    * Squared reach is (2 × attacker width)² plus target width. For example, widths of 0.6 and 0.6
    * give 1.44 + 0.6 = 2.04.
    */
   protected double getAttackReachSqr(LivingEntity attackTarget) {
      return (double)(this.attacker.func_213311_cf() * 2.0F * this.attacker.func_213311_cf() * 2.0F + attackTarget.func_213311_cf());
   }
}
