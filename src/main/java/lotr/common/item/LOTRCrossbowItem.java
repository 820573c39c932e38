/*
 * Implements a crossbow item whose damage, arrow speed and load time scale with a tier and three
 * multipliers, and whose load state lives entirely in the stack's tag. A right click either fires
 * what is stored or starts drawing. Ticks during the draw play loading sounds. Releasing after a
 * full draw moves one ammo item into the "ChargedProjectiles" list and sets "Charged". Firing
 * reads that list back, spawns one entity per entry, applies reinforcement scaling to arrow
 * damage, and then clears the list unless the "tricky_load" flag grants a second shot from the
 * same load.
 */
package lotr.common.item;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import lotr.common.data.LOTRLevelData;
import lotr.common.entity.projectile.CustomArrowEntity;
import lotr.common.init.LOTRItemGroups;
import lotr.common.init.LOTRItems;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ICrossbowUser;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.FireworkRocketEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import org.apache.commons.lang3.ArrayUtils;

/**
 * The class works on the stack tag keys "Charged", "ChargedProjectiles", "tricky_load",
 * "reinforcement", "specialEffect", "specialEffect2" and "urepairable"; every per-stack state
 * change goes through those keys.
 */
public class LOTRCrossbowItem extends CrossbowItem implements HasUniqueEffect
{
    /**
     * Base tier; its values feed both the item properties at construction and getDamage.
     */
    protected final IItemTier tier;
    /**
     * Multiplier applied to the tier-based damage in getDamage.
     */
    private final float damageMod;
    /**
     * Multiplier on launch velocity (3.15 times this) and shown as a percentage in the tooltip.
     */
    private final float rangeMod;
    /**
     * Multiplier on the 30-tick base charge time in getChargeTime; lower values load faster.
     */
    private final float loadMod;
    /**
     * Set once the start loading sound has played in the current draw, so it plays once; it lives
     * on the item object, so all stacks of this item use the same flag.
     */
    private boolean isLoadingStart = false;
    /**
     * Same idea for the middle loading sound, which only plays at the 0.5 charge mark.
     */
    private boolean isLoadingMiddle = false;

    public LOTRCrossbowItem(IItemTier tier, float damageMod, float rangeMod, float loadMod)
    {
        // Item properties are derived from a tier value and placed in the combat item group before
        // the fields are stored.
        super(new Item.Properties().func_200915_b(tier.func_200926_a()).func_200916_a(LOTRItemGroups.COMBAT));
        this.tier = tier;
        this.damageMod = damageMod;
        this.rangeMod = rangeMod;
        this.loadMod = loadMod;
    }
    @Override
    public boolean isRepairable(ItemStack stack)
    {

        // A stack whose tag has the "urepairable" boolean set is refused repair outright;
        // otherwise the parent rule decides.
        if (stack.func_77942_o() && stack.func_196082_o().func_74767_n("urepairable"))	return false;
        return super.isRepairable(stack);
    }



    /**
     * Tries to load the shooter's ammo into the crossbow tag and reports whether it worked;
     * success has the side effect of appending to "ChargedProjectiles".
     */
    private static boolean hasAmmo(LivingEntity entityIn, ItemStack stack) {
        // Only one projectile is loaded per draw, so the loop body runs once with index 0.
        int ammoCount = 1; 
        // Creative mode is read from the player's abilities; non-players are never treated as
        // creative here.
        boolean flag = entityIn instanceof PlayerEntity && ((PlayerEntity)entityIn).field_71075_bZ.field_75098_d;
        ItemStack itemstack = entityIn.func_213356_f(stack);
        ItemStack itemstack1 = itemstack.func_77946_l();

        for(int index = 0; index < ammoCount; ++index) {
            if (index > 0) {
                itemstack = itemstack1.func_77946_l();
            }

            // A creative player with no ammo still loads, using a fresh vanilla arrow stack.
            if (itemstack.func_190926_b() && flag) {
                itemstack = new ItemStack(Items.field_151032_g);
                itemstack1 = itemstack.func_77946_l();
            }

            // Any failure to load aborts the whole attempt, leaving the crossbow uncharged.
            if (!func_220023_a(entityIn, stack, itemstack, index > 0, flag)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Stores one projectile in the crossbow tag, taking it from the inventory only for a
     * non-creative first shot.
     */
    private static boolean func_220023_a(LivingEntity shooter, ItemStack stack, ItemStack ammo, boolean notFirstShot, boolean isCreative) {
        // An empty ammo stack loads nothing and returns false.
        if (ammo.func_190926_b()) {
            return false;
        } else {
            boolean flag = isCreative && ammo.func_77973_b() instanceof ArrowItem;
            ItemStack itemstack;
            // Survival first shot: one item is split off the real ammo stack, so the inventory
            // loses it.
            if (!flag && !isCreative && !notFirstShot) {
                itemstack = ammo.func_77979_a(1);
                // When the split empties the stack, it is also removed from the player's
                // inventory.
                if (ammo.func_190926_b() && shooter instanceof PlayerEntity) {
                    ((PlayerEntity)shooter).field_71071_by.func_184437_d(ammo);
                }
            } else {
                // Creative shots and extra shots store a copy, so the inventory is not reduced.
                itemstack = ammo.func_77946_l();
            }

            addChargedProjectile(stack, itemstack);
            return true;
        }
    }

    /**
     * A stack with no tag counts as uncharged.
     */
    public static boolean isCharged(ItemStack stack) {
        CompoundNBT compoundnbt = stack.func_77978_p();
        return compoundnbt != null && compoundnbt.func_74767_n("Charged");
    }

    /**
     * Writes the flag into the tag, creating the tag if needed through the same getter used
     * elsewhere.
     */
    public static void setCharged(ItemStack stack, boolean chargedIn) {
        CompoundNBT compoundnbt = stack.func_196082_o();
        compoundnbt.func_74757_a("Charged", chargedIn);
    }

    /**
     * Appends a serialized projectile to the "ChargedProjectiles" list in the crossbow tag.
     */
    public static void addChargedProjectile(ItemStack crossbow, ItemStack projectile) {
        CompoundNBT compoundnbt = crossbow.func_196082_o();
        ListNBT listnbt;
        // The existing list is reused only if the key holds a list tag (type 9); its entries are
        // read as compound tags (type 10); otherwise a new list starts.
        if (compoundnbt.func_150297_b("ChargedProjectiles", 9)) {
            listnbt = compoundnbt.func_150295_c("ChargedProjectiles", 10);
        } else {
            listnbt = new ListNBT();
        }

        // Each entry is the projectile stack written into its own compound, so count and tag data
        // survive.
        CompoundNBT compoundnbt1 = new CompoundNBT();
        projectile.func_77955_b(compoundnbt1);
        listnbt.add(compoundnbt1);
        // The list is written back under the same key, so repeated calls accumulate entries.
        compoundnbt.func_218657_a("ChargedProjectiles", listnbt);
    }

    /**
     * Rebuilds projectile stacks from the tag list in stored order; returns an empty list when
     * there is no tag or no list.
     */
    private static List<ItemStack> getChargedProjectiles(ItemStack stack) {
        List<ItemStack> list = Lists.newArrayList();
        CompoundNBT compoundnbt = stack.func_77978_p();
        if (compoundnbt != null && compoundnbt.func_150297_b("ChargedProjectiles", 9)) {
            ListNBT listnbt = compoundnbt.func_150295_c("ChargedProjectiles", 10);
            for(int i = 0; i < listnbt.size(); ++i) {
                CompoundNBT compoundnbt1 = listnbt.func_150305_b(i);
                list.add(ItemStack.func_199557_a(compoundnbt1));
            }
        }

        return list;
    }
    /**
     * Empties the stored projectile list and clears "Charged"; a stack without a tag is left
     * untouched.
     */
    public static void clearProjectiles(ItemStack stack) {
        CompoundNBT compoundnbt = stack.func_77978_p();
        if (compoundnbt != null) {
            ListNBT listnbt = compoundnbt.func_150295_c("ChargedProjectiles", 9);
            listnbt.clear();
            compoundnbt.func_218657_a("ChargedProjectiles", listnbt);
            compoundnbt.func_74757_a("Charged", false);
        }
    }
    /**
     * True when any stored projectile has exactly the given item type.
     */
    public static boolean hasChargedProjectile(ItemStack stack, Item ammoItem) {
        return getChargedProjectiles(stack).stream().anyMatch((projectile) -> {
            return projectile.func_77973_b() == ammoItem;
        });
    }

    /**
     * Spawns a single projectile on the server only; client calls do nothing.
     */
    private static void fireProjectile(World worldIn, LivingEntity shooter, Hand handIn, ItemStack crossbow, ItemStack projectile, float soundPitch, boolean isCreativeMode, float velocity, float inaccuracy, float projectileAngle, float damage) {
        if (!worldIn.field_72995_K) {
            // Firework rocket ammo becomes a rocket entity launched from the shooter's position;
            // everything else becomes an arrow.
            boolean flag = projectile.func_77973_b() == Items.field_196152_dE;
            Object projectileEntity;
            if (flag) {
                projectileEntity = new FireworkRocketEntity(worldIn, projectile, shooter, shooter.func_226277_ct_(), shooter.func_226280_cw_(), shooter.func_226281_cx_(), true);
            } else {
                projectileEntity = createArrow(worldIn, shooter, crossbow, projectile, damage);
                // Arrows from creative shooters or from the angled side shots can only be picked
                // up in creative.
                if (isCreativeMode || projectileAngle != 0.0F) {
                    ((AbstractArrowEntity)projectileEntity).field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                }
                // An arrow fired while "tricky_load" is set cannot be picked up at all, overriding
                // the rule above.
                if (crossbow.func_196082_o().func_74767_n("tricky_load"))
                    ((AbstractArrowEntity) projectileEntity).field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
            }

            // A crossbow user with a current target aims through its own shooting routine; players
            // and untargeted users aim along their look vector.
            if (shooter instanceof ICrossbowUser && ((ICrossbowUser)shooter).func_70638_az() != null) {
                ICrossbowUser icrossbowuser = (ICrossbowUser)shooter;
                icrossbowuser.func_230284_a_(icrossbowuser.func_70638_az(), crossbow, (ProjectileEntity)projectileEntity, projectileAngle);
            } else {
                // The look vector is rotated about the shooter's up vector by projectileAngle
                // degrees; 0 shoots straight, -10 and 10 give the side shots.
                Vector3d eyeVec = shooter.func_213286_i(1.0F);
                Quaternion quaternion = new Quaternion(new Vector3f(eyeVec), projectileAngle, true);
                Vector3d lookVec = shooter.func_70676_i(1.0F);
                Vector3f lookVecF = new Vector3f(lookVec);
                lookVecF.func_214905_a(quaternion);
                ((ProjectileEntity)projectileEntity).func_70186_c((double)lookVecF.func_195899_a(), (double)lookVecF.func_195900_b(), (double)lookVecF.func_195902_c(), velocity, inaccuracy);
            }

            // Damages the crossbow by 3 for a rocket and 1 otherwise, with the callback run for
            // the holding hand.
            crossbow.func_222118_a(flag ? 3 : 1, shooter, (holder) -> {
                holder.func_213334_d(handIn);
            });

            // The entity is added to the world before its position is set to the shooter's x and
            // z, 1.5 blocks above the feet.
            worldIn.func_217376_c((Entity)projectileEntity);
            ((ProjectileEntity) projectileEntity).func_70107_b(shooter.func_226277_ct_(), shooter.func_226278_cu_() + 1.5D, shooter.func_226281_cx_());
            // Plays the shoot sound at the shooter with the pitch chosen for this shot.
            worldIn.func_184148_a((PlayerEntity)null, shooter.func_226277_ct_(), shooter.func_226280_cw_(), shooter.func_226281_cx_(), SoundEvents.field_219616_bH, SoundCategory.PLAYERS, 1.0F, soundPitch);
        }
    }

    /**
     * Builds the arrow entity and sets its damage, scaled by the crossbow's reinforcement level.
     */
    private static AbstractArrowEntity createArrow(World worldIn, LivingEntity shooter, ItemStack crossbow, ItemStack ammo, float damage) {
        // Non-arrow ammo falls back to the vanilla arrow item to create the entity.
        ArrowItem arrowitem = (ArrowItem)((ArrowItem)(ammo.func_77973_b() instanceof ArrowItem ? ammo.func_77973_b() : Items.field_151032_g));
        AbstractArrowEntity abstractarrowentity = arrowitem.func_200887_a(worldIn, ammo, shooter);
        if (crossbow.func_196082_o().func_74762_e("reinforcement") > 0) {
            // Levels 1 to 5 add 4% each and levels above 5 add 2% each. For example, level 3 gives
            // 1.12 and level 7 gives 1 + 0.20 + 0.04 = 1.24.
            damage *= 1.0f + 0.04f * Math.min(5, crossbow.func_196082_o().func_74762_e("reinforcement")) + (crossbow.func_196082_o().func_74762_e("reinforcement") > 5 ? (crossbow.func_196082_o().func_74762_e("reinforcement") - 5) * 0.02f : 0);
        }
        ((CustomArrowEntity)abstractarrowentity).setBasicDamage(damage);
        // Marks the arrow as shot from a crossbow.
        abstractarrowentity.func_70243_d(true);
        return abstractarrowentity;
    }




    /**
     * Fires every stored projectile, up to three, then records advancement and stat progress; it
     * does not clear the stored list.
     */
    public static void fireProjectiles(World worldIn, LivingEntity shooter, Hand handIn, ItemStack stack, float velocityIn, float inaccuracyIn, float damage) {
        List<ItemStack> list = getChargedProjectiles(stack);
        // Pitch array is indexed by projectile position, so entry 0 always plays at 1.0.
        float[] afloat = getRandomSoundPitches(shooter.func_70681_au());

        // Entries past the third are skipped because only indices 0, 1 and 2 have an angle.
        for(int i = 0; i < list.size(); ++i) {
            ItemStack itemstack = list.get(i);
            boolean flag = shooter instanceof PlayerEntity && ((PlayerEntity)shooter).field_71075_bZ.field_75098_d;
            if (!itemstack.func_190926_b()) {
                if (i == 0) {
                    fireProjectile(worldIn, shooter, handIn, stack, itemstack, afloat[i], flag, velocityIn, inaccuracyIn, 0.0F, damage);
                } else if (i == 1) {
                    fireProjectile(worldIn, shooter, handIn, stack, itemstack, afloat[i], flag, velocityIn, inaccuracyIn, -10.0F, damage);
                } else if (i == 2) {
                    fireProjectile(worldIn, shooter, handIn, stack, itemstack, afloat[i], flag, velocityIn, inaccuracyIn, 10.0F, damage);
                }
            }
        }

        // Runs once after all projectiles, not per shot.
        fireProjectilesAfter(worldIn, shooter, stack);
    }

    /**
     * Only server-side player shooters get the crossbow trigger, and players of any kind count
     * toward the item-used stat.
     */
    private static void fireProjectilesAfter(World worldIn, LivingEntity shooter, ItemStack stack) {
        if (shooter instanceof ServerPlayerEntity) {
            ServerPlayerEntity serverplayerentity = (ServerPlayerEntity)shooter;
            if (!worldIn.field_72995_K) {
                CriteriaTriggers.field_215099_F.func_215111_a(serverplayerentity, stack);
            }

            serverplayerentity.func_71029_a(Stats.field_75929_E.func_199076_b(stack.func_77973_b()));
        }

    }

    /**
     * Gives the two side shots different pitch bands; a random boolean decides which side gets the
     * higher one.
     */
    private static float[] getRandomSoundPitches(Random rand) {
        boolean flag = rand.nextBoolean();
        return new float[]{1.0F, getRandomSoundPitch(flag), getRandomSoundPitch(!flag)};
    }

    private static float getRandomSoundPitch(boolean flagIn) {
        float f = flagIn ? 0.63F : 0.43F;
        // For a random draw of 0.5, 1 / 2.05 is about 0.488, so the high band gives about 1.118
        // and the low band about 0.918.
        return 1.0F / (field_77697_d.nextFloat() * 0.5F + 1.8F) + f;
    }

    /**
     * Charge time in ticks: 30 scaled by loadMod, then adjusted by perks for players.
     */
    public static int getChargeTime(ItemStack stack, LivingEntity entityLiving) {
        int time = 30;
        // The product is truncated; loadMod 0.8 gives exactly 24, and any stack of a different
        // item keeps the base 30.
        if(stack.func_77973_b() instanceof LOTRCrossbowItem)
            time = (int)(30 * ((LOTRCrossbowItem)stack.func_77973_b()).getLoadMod());
        if (entityLiving instanceof PlayerEntity) {
            // A sneaking player with perk id 93 takes 3 ticks longer, so 24 becomes 27.
            if(entityLiving.func_213453_ef()) {
                if(ArrayUtils.contains(LOTRLevelData.getSidedData((PlayerEntity) entityLiving).getCombatData().getPerkIds(), 93))
                    time += 3;
            } else {
                // A non-sneaking player with perk id 90 loads 5 ticks faster, so 24 becomes 19.
                if(ArrayUtils.contains(LOTRLevelData.getSidedData((PlayerEntity) entityLiving).getCombatData().getPerkIds(), 90))
                    time -= 5;
            }
        }

        return time;
    }

    private static float getCharge(int useTime, ItemStack stack, LivingEntity entityLiving) {
        if(stack.func_77973_b() instanceof LOTRCrossbowItem){
            // Charge is use time divided by a charge time that already includes loadMod, then
            // capped at 1. Example: loadMod 0.5 with no perk gives a 15-tick charge time, so full
            // charge needs 15 ticks of use.
            float f = useTime / (float)getChargeTime(stack, entityLiving);
            if (f > 1.0F) {
                f = 1.0F;
            }
            return f;
        }

        else {
            // Stacks of other items are divided by the base time and not capped, so the value can
            // exceed 1.
            float f = (float)useTime / (float)getChargeTime(stack, entityLiving);
            return f;
        }
    }

    /**
     * Tier value plus 2, times damageMod; for example, tier value 2 with damageMod 1.5 gives 6.0.
     */
    public float getDamage(){
        return (tier.func_200929_c() + 2.0f) * damageMod;
    }


    public float getRangeMod() {
        return rangeMod;
    }

    public float getLoadMod() {
        return loadMod;
    }

    public IItemTier getTier() {
        return tier;
    }

    /**
     * Right-click handler that fires when charged, otherwise starts drawing if the player has
     * ammo.
     */
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        // The player value read with argument 0 must reach 1; below it the click passes with no
        // effect.
        if (playerIn.func_184825_o(0.0f) < 1) return ActionResult.func_226251_d_(itemstack);
        else if (isCharged(itemstack)) {
            // Launch velocity is 3.15 times rangeMod with inaccuracy 1.0.
            fireProjectiles(worldIn, playerIn, handIn, itemstack, 3.15f * getRangeMod(), 1.0F, getDamage());
            setCharged(itemstack, false);
            // With "tricky_load" set, the flag is cleared and the crossbow is re-marked as charged
            // with its projectiles kept, so the same load fires once more on the next click.
            if (itemstack.func_196082_o().func_74767_n("tricky_load")) {
                itemstack.func_196082_o().func_74757_a("tricky_load", false);

                setCharged(itemstack, true);
            } else 	clearProjectiles(itemstack);
                // These cooldown calls run after either branch above; all listed crossbows share
                // one 15-tick cooldown so switching items cannot skip it.
                playerIn.func_184811_cZ().func_185145_a(Items.field_222114_py, 15);
                playerIn.func_184811_cZ().func_185145_a(LOTRItems.IRON_CROSSBOW.get(), 15);
                playerIn.func_184811_cZ().func_185145_a(LOTRItems.DWARVEN_CROSSBOW.get(), 15);
                playerIn.func_184811_cZ().func_185145_a(LOTRItems.URUK_CROSSBOW.get(), 15);
                playerIn.func_184811_cZ().func_185145_a(LOTRItems.WHISTLER.get(), 15);
                playerIn.func_184811_cZ().func_185145_a(LOTRItems.SHIRE_ARBALEST.get(), 15);
                return ActionResult.func_226249_b_(itemstack);
            } else {
                // Drawing starts only when the player has ammo for this crossbow.
                if (!playerIn.func_213356_f(itemstack).func_190926_b()) {
                    // Resetting the shared sound flags at the start of a draw lets both loading
                    // sounds play again.
                    if (!isCharged(itemstack)) {
                        isLoadingStart = false;
                        isLoadingMiddle = false;
                        playerIn.func_184598_c(handIn);
                    }
                    return ActionResult.func_226249_b_(itemstack);
                } else {
                    // Without ammo the click fails and no draw begins.
                    return ActionResult.func_226251_d_(itemstack);
                }
            }
    }

    /**
     * Per-tick handler during the draw; runs only on the server and plays each loading sound once.
     */
    public void func_219972_a(World worldIn, LivingEntity livingEntityIn, ItemStack stack, int tick) {
        if (!worldIn.field_72995_K) {
            // The quick charge level selects the start sound, and any level above 0 suppresses the
            // middle sound.
            int i = EnchantmentHelper.func_77506_a(Enchantments.field_222193_H, stack);
            SoundEvent soundevent = getSoundEvent(i);
            SoundEvent middleSound = i == 0 ? SoundEvents.field_219611_bC : null;
            // Progress is ticks used over charge time, with perks counted. For example, use
            // duration 27 and tick 22 give 5 / 24, about 0.21.
            float f = (float)(stack.func_77988_m() - tick) / (float)getChargeTime(stack, livingEntityIn);
            // Early in a draw, both flags are reset so a new draw can replay the sounds.
            if (f < 0.2F) {
                isLoadingStart = false;
                isLoadingMiddle = false;
            }

            // The start sound plays once when progress first reaches 0.2.
            if (f >= 0.2F && !isLoadingStart) {
                isLoadingStart = true;
                worldIn.func_184148_a((PlayerEntity)null, livingEntityIn.func_226277_ct_(), livingEntityIn.func_226278_cu_(), livingEntityIn.func_226281_cx_(), soundevent, SoundCategory.PLAYERS, 0.5F, 1.0F);
            }

            if (f >= 0.5F && middleSound != null && !isLoadingMiddle) {
                isLoadingMiddle = true;
                worldIn.func_184148_a((PlayerEntity)null, livingEntityIn.func_226277_ct_(), livingEntityIn.func_226278_cu_(), livingEntityIn.func_226281_cx_(), middleSound, SoundCategory.PLAYERS, 0.5F, 1.0F);
            }
        }

    }

    /**
     * Release handler: a full draw loads ammo and marks the crossbow charged.
     */
    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
        // Ticks actually held equal the use duration minus the remaining time.
        int i = this.func_77626_a(stack) - timeLeft;
        float f = getCharge(i, stack, entityLiving);
        // Order matters: hasAmmo consumes ammo, so it only runs after the charge and
        // not-yet-charged checks pass.
        if (f >= 1.0F && !isCharged(stack) && hasAmmo(entityLiving, stack)) {
                setCharged(stack, true);
                if (entityLiving instanceof PlayerEntity) {
                // A sneaking player with perk id 93 sets "tricky_load", which grants the extra
                // shot and no-pickup arrows on firing.
                if (entityLiving.func_213453_ef() && ArrayUtils.contains(LOTRLevelData.getSidedData((PlayerEntity) entityLiving).getCombatData().getPerkIds(), 93)) {
                    stack.func_196082_o().func_74757_a("tricky_load", true);
                    worldIn.func_184148_a(null, entityLiving.func_226277_ct_(), entityLiving.func_226278_cu_(), entityLiving.func_226281_cx_(), SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.5F + 1.0F) + 0.2F);
                }
            }

            // Players get the player sound category; other shooters use hostile.
            SoundCategory soundcategory = entityLiving instanceof PlayerEntity ? SoundCategory.PLAYERS : SoundCategory.HOSTILE;
            worldIn.func_184148_a((PlayerEntity) null, entityLiving.func_226277_ct_(), entityLiving.func_226278_cu_(), entityLiving.func_226281_cx_(), SoundEvents.field_219610_bB, soundcategory, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.5F + 1.0F) + 0.2F);
        }

    }

    /**
     * The use duration ignores perks because no entity is passed, plus 3 extra ticks; with loadMod
     * 0.8 it is 27.
     */
    public int func_77626_a(ItemStack stack) {
        return getChargeTime(stack, null) + 3;
    }

    /**
     * Maps quick charge levels 1 to 3 to their start sounds; 0 and any other level use the
     * default.
     */
    private SoundEvent getSoundEvent(int enchantmentLevel) {
        switch(enchantmentLevel) {
            case 1:
                return SoundEvents.field_219613_bE;
            case 2:
                return SoundEvents.field_219614_bF;
            case 3:
                return SoundEvents.field_219615_bG;
            default:
                return SoundEvents.field_219612_bD;
        }
    }

    @Override
    public Rarity func_77613_e(ItemStack stack)
    {
        // Stacks with a special effect rank higher; at reinforcement 10 they become EPIC with the
        // glint effect and RARE without it.
        if(stack.func_77942_o() && !stack.func_196082_o().func_74779_i("specialEffect").isEmpty()) {
            if (stack.func_196082_o().func_74762_e("reinforcement") == 10)
                return this.hasEffect() ? Rarity.EPIC : Rarity.RARE;
            // Otherwise a special-effect stack is UNCOMMON with the effect and RARE without it.
            return this.hasEffect() ? Rarity.UNCOMMON : Rarity.RARE;
        }

        return this.hasEffect() ? Rarity.UNCOMMON : Rarity.COMMON;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        // The shown damage is getDamage scaled by 1.5, then by the same reinforcement formula
        // createArrow uses.
        float totalDamage = getDamage() * 1.5f;
        if(stack.func_196082_o().func_74762_e("reinforcement") > 0){
            int reinforcement = stack.func_196082_o().func_74762_e("reinforcement");
            // The displayed cap is 5 up to level 5 and 10 beyond it, and the text turns light
            // purple above 5.
            int maxReinforcement = stack.func_196082_o().func_74762_e("reinforcement") > 5 ? 10 : 5;
            totalDamage *= 1.0f + 0.04f * Math.min(5, reinforcement) + (reinforcement > 5 ? (reinforcement - 5) * 0.02f : 0);
            tooltip.add((new TranslationTextComponent("item.reinforcement", String.format(String.valueOf(reinforcement)), maxReinforcement)).func_240699_a_(reinforcement > 5 ? TextFormatting.LIGHT_PURPLE: TextFormatting.GOLD));
        }
        // Each non-empty effect name picks its title and description from the "item.upgrade."
        // translation keys.
        String specialEffect = stack.func_196082_o().func_74779_i("specialEffect");
        if (!specialEffect.isEmpty()) {
            tooltip.add(
                    new TranslationTextComponent(String.format("item.upgrade.%s", specialEffect))
                            .func_240702_b_(": ").func_230529_a_(new TranslationTextComponent(String.format("item.upgrade.desc.%s", specialEffect)))
                            .func_240699_a_(TextFormatting.GRAY)
            );
        }
        String specialEffect2 = stack.func_196082_o().func_74779_i("specialEffect2");
        if (!specialEffect2.isEmpty()) {
            tooltip.add(
                    new TranslationTextComponent(String.format("item.upgrade.%s", specialEffect2))
                            .func_240702_b_(": ").func_230529_a_(new TranslationTextComponent(String.format("item.upgrade.desc.%s", specialEffect2)))
                            .func_240699_a_(TextFormatting.GRAY)
            );
        }
        // Items with the effect show an extra italic line keyed on their registry name.
        if (this.hasEffect()) tooltip.add(new TranslationTextComponent(this.getRegistryName() + ".desc").func_240699_a_(TextFormatting.GRAY).func_240699_a_(TextFormatting.ITALIC));
        tooltip.add(new TranslationTextComponent("item.lotr.bow.desc.damage", String.format("%.1f", totalDamage)).func_240699_a_(TextFormatting.DARK_GREEN));
        // Multipliers are shown as whole percentages; rangeMod 1.25 shows "125%".
        tooltip.add(new TranslationTextComponent("item.lotr.bow.desc.range", (int)(rangeMod * 100) + "%").func_240699_a_(TextFormatting.DARK_GREEN));
        tooltip.add(new TranslationTextComponent("item.lotr.crossbow.desc.reload", (int)(getLoadMod() * 100) + "%").func_240699_a_(TextFormatting.DARK_GREEN));
        // The parent tooltip is appended last, after the custom lines.
        super.func_77624_a(stack, world, tooltip, flag);
    }
}
