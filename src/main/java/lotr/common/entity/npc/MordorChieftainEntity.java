/*
 * Defines a trading orc chieftain that extends the Angmar orc type but reports the Mordor faction.
 * It spawns with a Mordor battleaxe as its idle item and Mordor warlock armour, and sets attribute
 * field_233818_a_ to 30.0 on top of the orc defaults. As in the other trader NPCs, a synced
 * Optional<UUID> entry holds the trading partner, the interaction methods set and clear it, a
 * check every 101 ticks drops an absent or distant player, and ExtendedTraderHelper.tickTrader
 * runs afterwards. Combat is also changed: successful hits may call func_70015_d on living
 * targets, and damage from sources flagged by func_76347_k is ignored.
 */
package lotr.common.entity.npc;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import lotr.common.entity.npc.util.ExtendedTraderHelper;
import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;
import lotr.common.init.LOTRItems;
import lotr.common.trade.TraderTypes;
import lotr.common.util.ExtendedInteractableHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class MordorChieftainEntity extends AngmarOrcEntity implements TraderEntity
{
	/**
	 * Cooldown tick value, read by the no-argument accessor and replaced by the int-taking one
	 * further down.
	 */
	int lastTickCooldownReduced = 0;

	/**
	 * Counter for the periodic partner check; it climbs to 100, then resets.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;
	
    public MordorChieftainEntity(EntityType<? extends MordorChieftainEntity> type, World w)
	{
		super(type, w);
	}

	@Override
	protected FactionPointer getFactionPointer()
	{
		// Overrides the faction inherited from AngmarOrcEntity, so this NPC belongs to Mordor.
		return FactionPointers.MORDOR;
	}

    @Override
	protected void func_70088_a()
    {
        super.func_70088_a();
		
		// Registered with an empty default before any read or write of the partner entry.
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
    }
	
	@Override
	public void updatePlayerInteractingWith(UUID uuid)
	{
		this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
	}
	
	@Override
	public Optional<UUID> getPlayerInteractingWith()
	{
		return this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
	}
	
	@Override
	public void playTradeSound()
	{
		ExtendedTraderHelper.playTraderSound(field_70170_p, this.func_226268_ag_());
	}
	
	@Override
	public boolean isInteractingWithPlayer()
	{
		return ExtendedInteractableHelper.isInteractingWithPlayer(getPlayerInteractingWith());
	}
	
	@Override
	public void removePlayerFromInteracting(PlayerEntity player)
	{
		ExtendedInteractableHelper.removePlayerFromInteracting(player, this.field_70180_af, PLAYER_TRADING_WITH);
	}
	
	@Override
	public void openCoinExchange(PlayerEntity player)
	{
		ExtendedTraderHelper.openCoinExchange(this, player, this);
	}

	@Override
	public void openTradeMenu(PlayerEntity player)
	{
		ExtendedTraderHelper.openTradeMenu(this, player, this);
	}

	@Override
	public String getTraderName()
	{
		return ExtendedTraderHelper.getTraderName(this.func_145748_c_());
	}
	
	@Override
	@Nullable
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, @Nullable ILivingEntityData data, @Nullable CompoundNBT nbt)
	{
		data = super.func_213386_a(world, difficulty, reason, data, nbt);
		
		// Equipment is set after super returns, so these items take the idle-item and armour slots
		// regardless of what the parent chose.
		this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.MORDOR_BATTLEAXE.get()));
		
		this.func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.MORDOR_WARLOCK_BOOTS.get()));
		this.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.MORDOR_WARLOCK_LEGGINGS.get()));
		this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.MORDOR_WARLOCK_CHESTPLATE.get()));
		this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.MORDOR_WARLOCK_HELMET.get()));
		
		return data;
	}
	
	@Override
	public boolean func_70652_k(Entity target)
	{
		boolean flag = super.func_70652_k(target);

		// Applies only when super reports that the hit landed and the target is a LivingEntity;
		// nextBoolean then makes it a one-in-two chance for each such hit.
		if (flag && target instanceof LivingEntity)
		{
			if (this.field_70146_Z.nextBoolean())
			{
				target.func_70015_d(4);
			}
		}
		
		return flag;
	}
	
	@Override
	public void func_70665_d(DamageSource damagesource, float damageAmount)
	{
		// Returning before super means damage from such a source is dropped entirely, not reduced.
		if (damagesource.func_76347_k())
		{
			return;
		}
		super.func_70665_d(damagesource, damageAmount);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		if(!this.field_70170_p.field_72995_K)
		{
			// From 0, the counter reaches 100 after 100 ticks, so the check fires on the 101st
			// tick and the count starts again.
			if(this.lastTickVerifiedPlayerTradingWithIsOnline >= 100)
			{
				if(this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent())
				{
					UUID uuid = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					
					// A player who is not found, or who is more than 16.0 away, clears the partner
					// entry.
					if(this.field_70170_p.func_217371_b(uuid) == null || (this.field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16.0F))
					{
						this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				
				this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
			}
			else
			{
				this.lastTickVerifiedPlayerTradingWithIsOnline++;
			}
			
			// Called on every tick on this side, whether or not the check ran.
			ExtendedTraderHelper.tickTrader(this, this);
		}
	}

	@Override
	public int setLastTickCooldownReduced()
	{
		return this.lastTickCooldownReduced;
	}

	@Override
	public void getLastTickCooldownReduced(int cooldown)
	{
		this.lastTickCooldownReduced = cooldown;
	}

	@Override
	public ResourceLocation getTraderProfileId()
	{
		return TraderTypes.MORDOR_CHIEFTAIN;
	}
	
	/**
	 * Per-class key for the partner UUID entry, registered in the initialisation override above.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(MordorChieftainEntity.class, DataSerializers.field_187203_m);

	public static AttributeModifierMap.MutableAttribute regAttrs() {
        // Starts from OrcEntity.regAttrs() and changes only field_233818_a_, setting it to 30.0.
        return OrcEntity.regAttrs().func_233815_a_(Attributes.field_233818_a_, 30.0D);
     }
}
