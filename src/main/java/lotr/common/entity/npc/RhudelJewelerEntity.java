/*
 * Turns an Easterling NPC into a trader whose idle item is a GOLD_RING stack. The UUID of its
 * trading partner lives in a synced Optional entry, which updatePlayerInteractingWith sets and the
 * helpers read or clear. Trade and coin menus, the trade sound and the displayed name come from
 * ExtendedTraderHelper. During ticks with field_72995_K false, a 101-tick counter rechecks the
 * stored player and clears the entry if that player can't be found or is over 16 blocks off, while
 * tickTrader runs on each of those ticks.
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
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class RhudelJewelerEntity extends EasterlingEntity implements TraderEntity
{
	/**
	 * Only the int-taking getLastTickCooldownReduced writes this and only
	 * setLastTickCooldownReduced reads it.
	 */
	int lastTickCooldownReduced = 0;
	/**
	 * Counts calls since the last partner check; the check fires once it reaches 100, so 101 calls
	 * apart, and sets it back to 0.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	public RhudelJewelerEntity(EntityType<? extends RhudelJewelerEntity> type, World w)
	{
		super(type, w);
	}
	
	//Necessary to allow the Player Interacting with to be tracked on both the server & client sides.
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Gives the entry an empty starting value, so no partner is stored on a fresh entity.
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}
	
    @Override
    public void updatePlayerInteractingWith(UUID uuid)
    {
    	// Replaces whatever UUID was stored before; the synced value reaches the other side
    	// through the data manager.
    	this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
    }

    @Override
    public Optional<UUID> getPlayerInteractingWith()
    {
        // An empty Optional means nobody is trading.
        return this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
    }
    
	@Override
    public void playTradeSound()
    {
    	ExtendedTraderHelper.playTraderSound(field_70170_p, func_226268_ag_());
    }
	
	@Override
    public boolean isInteractingWithPlayer()
    {
        return ExtendedInteractableHelper.isInteractingWithPlayer(this.getPlayerInteractingWith());
    }
	
	@Override
    public void removePlayerFromInteracting(PlayerEntity player)
    {
		// The helper gets the data manager and key so it can clear this entity's entry directly.
		ExtendedInteractableHelper.removePlayerFromInteracting(player, this.field_70180_af, PLAYER_TRADING_WITH);
    }

	@Override
	public void openCoinExchange(PlayerEntity player)
	{
		// The same object serves as both the entity and the trader argument.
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
		return ExtendedTraderHelper.getTraderName(func_145748_c_());
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, @Nullable ILivingEntityData spawnData, @Nullable CompoundNBT dataTag)
	{
		spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
		// Applied after the superclass has finished its spawn setup; its returned data is passed
		// through untouched.
		this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.GOLD_RING.get()));
		return spawnData;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		// Skipped entirely when field_72995_K on field_70170_p is true.
		if (!field_70170_p.field_72995_K)
		{
			if (lastTickVerifiedPlayerTradingWithIsOnline >= 100)
			{
				// Verification of Player trading with & if they're within 16 blocks

				if (field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent())
				{
					UUID uuid = field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();

					// Clears the entry when the lookup gives null or the distance exceeds 16.0; a
					// player at exactly 16.0 is kept.
					if (field_70170_p.func_217371_b(uuid) == null || field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16.0F)
					{
						field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}

				// Reset on each check tick even if no partner was stored.
				lastTickVerifiedPlayerTradingWithIsOnline = 0;
			}
			else
				lastTickVerifiedPlayerTradingWithIsOnline++;

			// Runs every tick that passes the outer test, independent of the counter.
			ExtendedTraderHelper.tickTrader(this, this);
		}
	}
	
	@Override
	public int setLastTickCooldownReduced()
	{
		// Gives back the value last stored through the int-taking method below.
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
		// Chooses this NPC's trade profile.
		return TraderTypes.RHUDEL_JEWELER;
	}

	@Override
	protected void addNPCTargetingAI()
	{
		// Adds only non-aggressive targeting goals.
		addNonAggressiveTargetingGoals();
	}

	/**
	 * Synced Optional<UUID> key tied to this class; being static, it is ready before func_70088_a
	 * registers it on each instance.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(RhudelJewelerEntity.class, DataSerializers.field_187203_m);
}
