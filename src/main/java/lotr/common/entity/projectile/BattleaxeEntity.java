/*
 * Thrown battleaxe projectile that keeps a copy of the thrown item stack in synced entity data, so
 * the stack is saved to NBT, handed back on pickup and used to set impact damage. On an entity hit
 * it deals damage from that stack's main-hand attack modifiers, disables a blocking target's
 * shield, and may weaken the target for a perked player thrower. The dealtDamage flag then makes
 * entity ray traces return nothing. Each tick, once damage is dealt, the axe has been 200 ticks in
 * the ground, or no-clip is on, an axe with an owner either drops its stack and is removed or
 * steers back toward that owner.
 */
package lotr.common.entity.projectile;

import java.util.Collection;
import java.util.Optional;

import javax.annotation.Nullable;

import lotr.common.data.LOTRLevelData;
import lotr.common.entity.CanHaveShieldDisabled;
import lotr.common.init.LOTRDamageSources;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketSendShieldBreakAnimation;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

import org.apache.commons.lang3.ArrayUtils;

public class BattleaxeEntity extends LOTRAbstractArrowEntity {
	/**
	 * Synced stack holding the thrown item; func_70088_a registers a default, and the stack-taking
	 * constructors replace it with a copy of the given stack.
	 */
	private static final DataParameter<ItemStack> BATTLEAXE_ITEM = EntityDataManager.func_187226_a(BattleaxeEntity.class, DataSerializers.field_187196_f);
	/**
	 * Set after a successful hit or after 200 ticks in the ground, and saved as "DealtDamage";
	 * while true, func_213866_a finds no entity, so the axe passes through others.
	 */
	private boolean dealtDamage;
	/**
	 * Counts ticks spent in the homing branch of func_70071_h_; the return sound plays only while
	 * it is still 0.
	 */
	public int clientSideReturnTridentTickCount;

	public BattleaxeEntity(EntityType type, World w) {
		super(type, w);
	}

	public BattleaxeEntity(World w, double x, double y, double z, ItemStack stack) {
		super((EntityType) LOTREntities.AXE.get(), x, y, z, w);
		// Copying means later changes to the caller's stack don't reach the stored item.
		this.setDaggerItem(stack.func_77946_l());
	}

	public BattleaxeEntity(World w, LivingEntity thrower, ItemStack stack) {
		super((EntityType) LOTREntities.AXE.get(), thrower, w);
		this.setDaggerItem(stack.func_77946_l());
	}

	/**
	 * Writes the stored stack under "DaggerItem", the same key func_70037_a reads back.
	 */
	@Override
	public void func_213281_b(CompoundNBT nbt) {
		super.func_213281_b(nbt);
		nbt.func_218657_a("DaggerItem", this.getBattleaxeItem().func_77955_b(new CompoundNBT()));
		nbt.func_74757_a("DealtDamage", this.dealtDamage);
	}

	/**
	 * Default stack is an iron battleaxe, kept until setDaggerItem or a loaded "DaggerItem" tag
	 * replaces it.
	 */
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(BATTLEAXE_ITEM, new ItemStack((IItemProvider) LOTRItems.IRON_BATTLEAXE.get()));
	}

	/**
	 * Once damage is dealt no entity is returned, so the axe flies through any further entities
	 * instead of hitting them.
	 */
	@Nullable
	@Override
	protected EntityRayTraceResult func_213866_a(Vector3d startVec, Vector3d endVec) {
		return this.dealtDamage ? null : super.func_213866_a(startVec, endVec);
	}

	private void doPickUpAnimationAndRemove(PlayerEntity player) {
		player.func_71001_a(this, 1);
		this.func_70106_y();
	}

	/**
	 * Damage is the stack's computed attack-damage value plus 1; a stack with one additive +5
	 * main-hand modifier gives 1 + 5 = 6, so 7 damage.
	 */
	private float getBaseImpactDamage(Entity hitEntity) {
		ItemStack daggerItem = this.getBattleaxeItem();
		double damageMultiplier = this.getDaggerItemAttackDamage(daggerItem) + 1.0;
		return (float) damageMultiplier;
	}

	@Override
	protected SoundEvent func_213867_k() {
		return SoundEvents.field_187707_l;
	}

	/**
	 * Axes that can't be picked up get 1200 ticks in the ground, all others 6000.
	 */
	@Override
	protected int getLifespanTicksInGround() {
		return this.field_70251_a == AbstractArrowEntity.PickupStatus.DISALLOWED ? 1200 : 6000;
	}

	/**
	 * Hands out a copy so a picked-up or dropped stack is never the one held in synced data.
	 */
	@Override
	protected ItemStack func_184550_j() {
		return this.getBattleaxeItem().func_77946_l();
	}

	public ItemStack getBattleaxeItem() {
		return (ItemStack) this.field_70180_af.func_187225_a(BATTLEAXE_ITEM);
	}

	/**
	 * Builds a throwaway attribute instance with base 1.0, applies the stack's main-hand
	 * attack-damage modifiers to it and reads the result, leaving every real entity's attributes
	 * untouched.
	 */
	private double getDaggerItemAttackDamage(ItemStack stack) {
		Attribute attr = Attributes.field_233823_f_;
		ModifiableAttributeInstance attrInst = new ModifiableAttributeInstance(attr, mai -> {
		});
		attrInst.func_111128_a(1.0);
		Collection mainhandAttackModifiers = stack.func_111283_C(EquipmentSlotType.MAINHAND).get(attr);
		mainhandAttackModifiers.forEach(obj -> attrInst.func_233767_b_((AttributeModifier) obj));
		return attrInst.func_111126_e();
	}

	protected float func_203044_p() {
		return 0.99F;
	}

	public boolean isInGround() {
		return this.field_70254_i;
	}

	@Override
	public void func_70071_h_() {
		// More than 200 ticks in the ground counts as having dealt damage, which sends an owned
		// axe into the drop-or-return branch below.
		if (this.field_184552_b > 200) {
			this.dealtDamage = true;
		}
		Entity entity = this.func_234616_v_();
		if ((this.dealtDamage || this.func_203047_q()) && entity != null) {
			if (!this.isAcceptibleReturnOwner()) {
				// The drop happens only on the server and only when pickup is ALLOWED, so a single
				// item entity appears.
				if (!this.field_70170_p.field_72995_K && this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
					this.func_70099_a(this.func_184550_j(), 0.1F);
				}
				this.func_70106_y();
			} else {
				// No-clip lets the returning axe pass through blocks on its way to the owner.
				this.func_203045_n(true);
				Vector3d vector3d = new Vector3d(entity.func_226277_ct_() - this.func_226277_ct_(), entity.func_226280_cw_() - this.func_226278_cu_(), entity.func_226281_cx_() - this.func_226281_cx_());
				// Raises or lowers the axe by 3% of the vertical gap to the owner's eye height.
				this.func_226288_n_(this.func_226277_ct_(), this.func_226278_cu_() + vector3d.field_72448_b * 0.03, this.func_226281_cx_());
				if (this.field_70170_p.field_72995_K) {
					this.field_70137_T = this.func_226278_cu_();
				}
				// New velocity is 95% of the old plus 0.1 along the unit vector to the owner, so
				// the path bends gradually toward them.
				this.func_213317_d(this.func_213322_ci().func_186678_a(0.95).func_178787_e(vector3d.func_72432_b().func_186678_a(0.1)));
				if (this.clientSideReturnTridentTickCount == 0) {
					this.func_184185_a(SoundEvents.field_203270_il, 10.0F, 1.0F);
				}
				++this.clientSideReturnTridentTickCount;
			}
		}
		super.func_70071_h_();
	}

	private boolean isAcceptibleReturnOwner() {
		Entity entity = this.func_234616_v_();
		if (entity != null && entity.func_70089_S()) {
			return false;
		}
		return false;
	}

	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		Entity hitEntity = result.func_216348_a();
		Entity shooter = this.func_234616_v_();
		// Damage is credited to the shooter, or to the axe itself when there is no shooter.
		DamageSource damageSource = LOTRDamageSources.causeThrownSpearDamage(this, (Entity) Optional.ofNullable(shooter).orElse(this));
		if (hitEntity instanceof LivingEntity) {
			LivingEntity hitLivingEntity = (LivingEntity) hitEntity;
			if (shooter instanceof LivingEntity) {
				// A player thrower with perk id 64 applies weakness for 200 ticks.
				if (shooter instanceof PlayerEntity && ArrayUtils.contains(LOTRLevelData.getSidedData((PlayerEntity) shooter).getCombatData().getPerkIds(), 64)) {
					hitLivingEntity.func_195064_c(new EffectInstance(LOTREffects.WEAKNESS, 200));
				}
				EnchantmentHelper.func_151384_a(hitLivingEntity, shooter);
				EnchantmentHelper.func_151385_b((LivingEntity) shooter, hitLivingEntity);
			}
			// Only a target that is actively blocking loses its shield; players get the disable
			// call, a status message and a break animation sent to clients within 32 blocks.
			if (hitLivingEntity.func_184585_cz()) {
				if (hitLivingEntity instanceof PlayerEntity) {
					((PlayerEntity) hitLivingEntity).func_190777_m(true);
					if (!this.field_70170_p.func_201670_d()) {
						((PlayerEntity) hitLivingEntity).func_146105_b(new TranslationTextComponent("lotr.info.shield_break").func_240699_a_(TextFormatting.RED).func_240699_a_(TextFormatting.BOLD), true);
						LOTRPacketHandler.sendToNear(new SPacketSendShieldBreakAnimation(hitLivingEntity.func_226277_ct_(), hitLivingEntity.func_226278_cu_(), hitLivingEntity.func_226281_cx_(), hitLivingEntity.func_184607_cu()), new PacketDistributor.TargetPoint(hitLivingEntity.func_226277_ct_(), hitLivingEntity.func_226278_cu_(), hitLivingEntity.func_226281_cx_(), 32.0, hitLivingEntity.field_70170_p.func_234923_W_()));
					}
				} else if (hitLivingEntity instanceof CanHaveShieldDisabled) {
					((CanHaveShieldDisabled) hitLivingEntity).disableShield(true);
				}
				// Shield-break sound plays in the shooter's sound category, or the axe's when
				// there is no shooter.
				this.field_70170_p.func_184148_a((PlayerEntity) null, hitLivingEntity.func_226277_ct_(), hitLivingEntity.func_226278_cu_(), hitLivingEntity.func_226281_cx_(), SoundEvents.field_187769_eM, (shooter != null ? shooter : this).func_184176_by(), 1.2F, 0.5F);
			}
			this.func_184548_a(hitLivingEntity);
		}
		// Fire (5 seconds) is passed on only if the attack actually landed and the axe is burning.
		if (hitEntity.func_70097_a(damageSource, this.getBaseImpactDamage(hitEntity))) {
			this.dealtDamage = true;
			if (this.func_70027_ad()) {
				hitEntity.func_70015_d(5);
			}
		}
		// Multiplying velocity by (-0.01, -0.1, -0.01) reverses and damps it, so the axe rebounds
		// weakly off the target.
		this.func_213317_d(this.func_213322_ci().func_216372_d(-0.01, -0.1, -0.01));
		this.func_184185_a(SoundEvents.field_203268_ij, 1.0F, 1.0F);
	}

	private void playBreakSoundAndRemove() {
		this.func_184185_a(SoundEvents.field_187635_cQ, 0.8F, 0.8F + this.field_70170_p.field_73012_v.nextFloat() * 0.4F);
		this.func_70106_y();
	}

	/**
	 * Only the owner, matched by UUID, may pick the axe up; an ownerless axe can be collected by
	 * any player.
	 */
	@Override
	public void func_70100_b_(PlayerEntity player) {
		Entity entity = this.func_234616_v_();
		if (entity == null || entity.func_110124_au() == player.func_110124_au()) {
			super.func_70100_b_(player);
		}
	}

	/**
	 * The inherited method runs only while pickup isn't ALLOWED.
	 */
	@Override
	public void func_225516_i_() {
		if (this.field_70251_a != AbstractArrowEntity.PickupStatus.ALLOWED) {
			super.func_225516_i_();
		}
	}

	/**
	 * The stack is replaced only if "DaggerItem" is a compound tag (type 10); otherwise the
	 * registered default stays.
	 */
	@Override
	public void func_70037_a(CompoundNBT nbt) {
		super.func_70037_a(nbt);
		if (nbt.func_150297_b("DaggerItem", 10)) {
			this.setDaggerItem(ItemStack.func_199557_a(nbt.func_74775_l("DaggerItem")));
		}
		this.dealtDamage = nbt.func_74767_n("DealtDamage");
	}

	private void setDaggerItem(ItemStack stack) {
		this.field_70180_af.func_187227_b(BATTLEAXE_ITEM, stack);
	}
}
