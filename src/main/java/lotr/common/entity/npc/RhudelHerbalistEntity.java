/*
 * Makes an Easterling NPC act as a trader. It keeps the UUID of the player it is trading with in a
 * synced data entry and sets a PANAX stack as its idle item on spawn. Menus, sounds, naming and
 * per-tick trader work are handed to ExtendedTraderHelper and ExtendedInteractableHelper. When
 * field_72995_K is false, a counter makes every 101st tick call drop the stored player if they are
 * absent or more than 16 blocks away, and tickTrader runs on every such call.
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

public class RhudelHerbalistEntity extends EasterlingEntity implements TraderEntity
{
	/**
	 * Written only by getLastTickCooldownReduced(int) and read by setLastTickCooldownReduced();
	 * nothing else in this class changes it.
	 */
	int lastTickCooldownReduced = 0;
	/**
	 * Ticks since the last player check: it climbs from 0 to 100, and the next call checks and
	 * resets it, so there is one check per 101 calls.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	public RhudelHerbalistEntity(EntityType<? extends RhudelHerbalistEntity> type, World w)
	{
		super(type, w);
	}
	
	//Necessary to allow the Player Interacting with to be tracked on both the server & client sides.
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Starts the entry empty, which means no player is trading.
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}
	
    @Override
    public void updatePlayerInteractingWith(UUID uuid)
    {
    	// Overwrites any UUID already stored; the data manager carries the new value to the other
    	// side.
    	this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
    }

    @Override
    public Optional<UUID> getPlayerInteractingWith()
    {
        // Empty when no player is trading, including right after spawn.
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
		// Passes the data manager and key so the helper can clear this entity's own entry.
		ExtendedInteractableHelper.removePlayerFromInteracting(player, this.field_70180_af, PLAYER_TRADING_WITH);
    }

	@Override
	public void openCoinExchange(PlayerEntity player)
	{
		// This entity goes in twice, once as the entity and once as the trader.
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
		// Set after the superclass call; the spawn data returned is the superclass's, passed on
		// unchanged.
		this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.PANAX.get()));
		return spawnData;
	}
	
	@Override
	public void func_70071_h_()
	{		
		super.func_70071_h_();
		
		// Both the player check and the trader tick run only when field_72995_K on field_70170_p
		// is false.
		if (!this.field_70170_p.field_72995_K)
		{
			if(this.lastTickVerifiedPlayerTradingWithIsOnline >= 100) 
			{
	    		//Verification of Player trading with & if they're within 16 blocks
	    		
	    		if(this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent())
	    		{
	    			UUID uuid = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
	    			
	    			// A null lookup covers a player no longer found in this world; the distance
	    			// test is strict, so a player at exactly 16.0 stays stored.
	    			if (field_70170_p.func_217371_b(uuid) == null || field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16.0F)
	    			{
	    				this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
	    			}
	    		}
				
				// Reset after every check, whether or not an entry was present.
				this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
			}
			else this.lastTickVerifiedPlayerTradingWithIsOnline++;
	        
			// Runs on every call that passes the field_72995_K test, not only on check ticks.
			ExtendedTraderHelper.tickTrader(this, this);
		}
    }
	
	@Override
	public int setLastTickCooldownReduced()
	{
		// Returns the stored value; the int overload below is the one that writes it.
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
		// Picks the trade profile this NPC uses.
		return TraderTypes.RHUDEL_HERBALIST;
	}
	
	@Override
	protected void addNPCTargetingAI()
	{
		// Only non-aggressive targeting goals are added.
		this.addNonAggressiveTargetingGoals();
	}

	/**
	 * Key for the synced Optional<UUID>, created for this class; as a static field it exists
	 * before any instance registers it in func_70088_a.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(RhudelHerbalistEntity.class, DataSerializers.field_187203_m);
}
