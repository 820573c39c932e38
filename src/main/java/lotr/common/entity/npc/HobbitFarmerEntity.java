/*
 * Defines a hobbit NPC that trades with players under the HOBBIT_FARMER profile, runs from orcs
 * and panics instead of fighting, and spawns with a fixed idle item. The UUID of the player now
 * trading is kept in a synced Optional slot: updatePlayerInteractingWith writes it, and
 * getPlayerInteractingWith and isInteractingWithPlayer read it. Menus, sound and display name are
 * handed to ExtendedTraderHelper and ExtendedInteractableHelper. Each tick where the world's
 * field_72995_K is false, a counter runs a periodic check that empties the slot if that player
 * can't be found or is more than 16 blocks away, and then tickTrader runs. The cooldown field is
 * only read and written through the two cooldown accessors.
 */
package lotr.common.entity.npc;

import java.util.Optional;
import java.util.UUID;

import lotr.common.entity.npc.ai.goal.WatchSunriseSunsetGoal;
import lotr.common.entity.npc.util.ExtendedTraderHelper;
import lotr.common.trade.TraderTypes;
import lotr.common.util.ExtendedInteractableHelper;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class HobbitFarmerEntity extends HobbitEntity implements TraderEntity {

    /**
     * Tick value returned by setLastTickCooldownReduced and replaced by
     * getLastTickCooldownReduced; this class only stores it.
     */
    int lastTickCooldownReduced = 0;
    
    /**
     * Counts ticks since the last stale-player check in func_70071_h_; it climbs to 100 and is set
     * back to 0 when the check runs.
     */
    int lastTickVerifiedPlayerTradingWithIsOnline = 0;
    
    
    public HobbitFarmerEntity(EntityType<? extends HobbitEntity> type, World world) {
        super(type, world);
    }

    
    
    @Override
    protected void addNPCAI() {
        ((GroundPathNavigator) func_70661_as()).func_179688_b(true);
        func_70661_as().func_212239_d(true);

        // Fire-danger nodes get a path cost of 16, while fire-damage nodes get -1, which marks
        // them as not walkable for the path finder.
        func_184644_a(PathNodeType.DANGER_FIRE, 16.0F);
        func_184644_a(PathNodeType.DAMAGE_FIRE, -1.0F);
  
        // Attack goals are set up before addNPCTargetingAI, which this class overrides to add only
        // non-aggressive targeting goals.
        initialiseAttackGoals(getAttackGoalsHolder());
        addNPCTargetingAI();

        // Lower numbers win when goals compete, so swimming, then fleeing orcs within 12 blocks,
        // then panic at speed 1.6 all come before door use and idle looking.
        field_70714_bg.func_75776_a(0, new SwimGoal(this));

        field_70714_bg.func_75776_a(1, new AvoidEntityGoal<>(this, OrcEntity.class, 12.0F, 1.5D, 1.8D));
        field_70714_bg.func_75776_a(2, new PanicGoal(this, 1.6D));

        field_70714_bg.func_75776_a(9, new OpenDoorGoal(this, true));
        field_70714_bg.func_75776_a(12, new WatchSunriseSunsetGoal(this, 0.01F));
        field_70714_bg.func_75776_a(15, new LookAtGoal(this, PlayerEntity.class, 8.0F, 0.05F));
        // Both look goals share priority 15: players are watched from 8 blocks and NPCs from 5,
        // each with a 0.05 chance, and any living entity from 8 blocks with 0.02 at priority 16.
        field_70714_bg.func_75776_a(15, new LookAtGoal(this, NPCEntity.class, 5.0F, 0.05F));
        field_70714_bg.func_75776_a(16, new LookAtGoal(this, LivingEntity.class, 8.0F, 0.02F));
        field_70714_bg.func_75776_a(17, new LookRandomlyGoal(this));
    }
    
    /**
     * Synced slot for the trading player's UUID, where empty means no one is trading; it is
     * created against this class, so this trader has its own parameter.
     */
    private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(HobbitFarmerEntity.class, DataSerializers.field_187203_m);

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // The parameter has to be registered here with an empty default before any of the
        // accessors below read or write it.
        field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
    }
    
    @Override
    public void updatePlayerInteractingWith(UUID uuid) {
        // Overwrites any earlier player, so only one UUID is held at a time.
        field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
    }

    @Override
    public Optional<UUID> getPlayerInteractingWith() {
        return field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
    }

    
    
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return regAttrs();
    }

    
    
    @Override
    public void playTradeSound() {
        ExtendedTraderHelper.playTraderSound(field_70170_p, func_226268_ag_());
    }

    @Override
    public boolean isInteractingWithPlayer() {
        return ExtendedInteractableHelper.isInteractingWithPlayer(getPlayerInteractingWith());
    }

    @Override
    public void removePlayerFromInteracting(PlayerEntity player) {
        ExtendedInteractableHelper.removePlayerFromInteracting(player, field_70180_af, PLAYER_TRADING_WITH);
    }

    @Override
    public void openCoinExchange(PlayerEntity player) {
        ExtendedTraderHelper.openCoinExchange(this, player, this);
    }

    @Override
    public void openTradeMenu(PlayerEntity player) {
        ExtendedTraderHelper.openTradeMenu(this, player, this);
    }

    @Override
    public String getTraderName() {
        return ExtendedTraderHelper.getTraderName(func_145748_c_());
    }
    
    
    
    @Override
    public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        // Super runs first so the parent's spawn setup is done, and the idle item set afterwards
        // takes the place of whatever it chose.
        spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
        
        npcItemsInv.setIdleItem(new ItemStack(Items.field_151019_K));

        return spawnData;
    }
    
    
    
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The stale-player check and the trader tick run only when the world's field_72995_K flag
        // is false.
        if (!field_70170_p.field_72995_K) {
            
            /*
             * The dataAccessor may not be cleared when the trader closes a player's GUI, e.g. when the player gets out of range of the trader, 
             * or when the player disconnects. Use a check to verify the player is still connected and in range, otherwise clear the dataAccessor.
             */
            if (lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
                // The counter reaches 100 after 100 incrementing calls, so the check runs on every
                // 101st tick: starting from 0, the first check falls on call 101, and then the
                // counter goes back to 0.
                if(field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
                    UUID uuid = field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
                    // A null lookup means no player with that UUID is in this world; a distance
                    // above 16 also counts as gone, and either case empties the slot.
                    if(field_70170_p.func_217371_b(uuid) == null || ((field_70170_p.func_217371_b(uuid)).func_70032_d(this)) > 16.0F) {
                        field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
                    }
                }
                // The reset happens whether or not a player was stored, so the interval stays
                // fixed.
                lastTickVerifiedPlayerTradingWithIsOnline = 0;
            }
            else lastTickVerifiedPlayerTradingWithIsOnline ++;
            
            // Called every tick after the check, so on a check tick it already sees the slot
            // emptied if the player left.
            ExtendedTraderHelper.tickTrader(this, this);
        }
    }
    
    @Override
    public int setLastTickCooldownReduced() {
        // Returns lastTickCooldownReduced unchanged; the paired method that takes an int is the
        // one that stores it.
        return lastTickCooldownReduced;
    }

    @Override
    public void getLastTickCooldownReduced(int cooldown) {
        lastTickCooldownReduced = cooldown;
    }
    
    
    
    @Override
    public ResourceLocation getTraderProfileId() {
        return TraderTypes.HOBBIT_FARMER;
    }

    
    
    @Override
    protected void addNPCTargetingAI() {
        // Keeps the NPC from choosing attack targets; addNPCAI calls it after the attack goals are
        // registered.
        addNonAggressiveTargetingGoals(); 
    }
}
