/*
 * Defines a Lindon elf NPC that acts as a trader. It spawns holding a blacksmith hammer as its
 * idle item and wearing Lindon archer armour. It keeps the UUID of its current trading partner in
 * a synced data entry, which the interaction methods set, read and clear, while menus, sounds and
 * naming go to ExtendedTraderHelper and ExtendedInteractableHelper. On each tick where the world's
 * field_72995_K flag is false, it periodically drops a partner who is gone or too far away, then
 * hands control to ExtendedTraderHelper.tickTrader.
 */
package lotr.common.entity.npc;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import lotr.common.entity.npc.util.ExtendedTraderHelper;
import lotr.common.init.LOTRItems;
import lotr.common.trade.TraderTypes;
import lotr.common.util.ExtendedInteractableHelper;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class LindonSmithEntity extends LindonElfEntity implements TraderEntity
{
	/**
	 * Stored tick value for the trade cooldown: the no-argument accessor near the end returns it
	 * and the int-taking accessor overwrites it, so code holding this entity as a trader can read
	 * and replace it.
	 */
	int lastTickCooldownReduced = 0;

	/**
	 * Ticks counted since the last partner check; it climbs from 0 to 100 and is reset to 0 when
	 * the check fires.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;
	
    public LindonSmithEntity(EntityType<? extends LindonSmithEntity> type, World w)
	{
		super(type, w);
	}

    @Override
	protected void func_70088_a()
    {
        super.func_70088_a();
		
		// The partner entry must be registered here with an empty default, after super, before any
		// get or set on it can work.
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
    }
	
	@Override
	public void updatePlayerInteractingWith(UUID uuid)
	{
		// Overwrites any existing partner, so only one player is tracked at a time.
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
		
		// Runs after super returns, so these stacks replace whatever the parent spawn logic put in
		// the idle-item and armour slots.
		this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.BLACKSMITH_HAMMER.get()));
		
		this.func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.LINDON_ARCHER_BOOTS.get()));
		this.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.LINDON_ARCHER_LEGGINGS.get()));
		this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.LINDON_ARCHER_CHESTPLATE.get()));
		this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.LINDON_ARCHER_HELMET.get()));
		
		return data;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		// All partner checks and trader ticking happen only when field_72995_K is false.
		if(!this.field_70170_p.field_72995_K)
		{
			// Starting from 0, ticks 1 to 100 only increment the counter, and tick 101 runs the
			// check and resets it, so the partner is verified once every 101 ticks.
			if(this.lastTickVerifiedPlayerTradingWithIsOnline >= 100)
			{
				if(this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent())
				{
					UUID uuid = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					
					// Clears the partner when no player with that UUID is found in this world, or
					// when that player is more than 16.0 away.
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
			
			// Runs on every such tick, not only on the ticks when the partner check fires.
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
		return TraderTypes.LINDON_SMITH;
	}
	
	/**
	 * The key is created against this class, so each trader class gets its own Optional<UUID>
	 * entry instead of sharing one.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(LindonSmithEntity.class, DataSerializers.field_187203_m);
}
