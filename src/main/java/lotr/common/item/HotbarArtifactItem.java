/*
 * Story item that carries a passive effect callback keyed by a PassiveEffectType, configured by
 * chained setters after construction. Callers ask hasArtifact whether a player holds the item in
 * the first nine inventory slots while func_185141_a does not report it. applyEffect runs the
 * callback only for the matching type. The tooltip adds a description derived from the registry
 * name, a cooldown line when flagged, and a usage line.
 */
package lotr.common.item;

import java.util.List;
import java.util.function.BiConsumer;

import javax.annotation.Nullable;

import lotr.common.init.LOTRItemGroups;
import lotr.common.skill.PassiveEffectType;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.RegistryObject;

public class HotbarArtifactItem extends Item {
    /**
     * Defaults to HARDCODED; applyEffect compares incoming types against it.
     */
    private PassiveEffectType type = PassiveEffectType.HARDCODED;
    private boolean hasCooldown = false;
    /**
     * Supplied by setEffect and invoked by applyEffect with the event and player that it receives.
     */
    private BiConsumer<Event, PlayerEntity> effect;

    public HotbarArtifactItem() {
        super(new Item.Properties().func_200917_a(1).func_200916_a(LOTRItemGroups.STORY));
    }

    public HotbarArtifactItem setType(PassiveEffectType type){
        this.type = type;
        return this;
    }

    public HotbarArtifactItem setEffect(BiConsumer<Event, PlayerEntity> effect){
        this.effect = effect;
        return this;
    }

    public HotbarArtifactItem setHasCooldown(boolean hasCooldown){
        this.hasCooldown = hasCooldown;
        return this;
    }

    /**
     * The type argument acts as a filter: an item set to a different type ignores the event.
     */
    public void applyEffect(Event event, PlayerEntity player, PassiveEffectType type){
        if(this.type == type){
            effect.accept(event, player);
        }
    }

    public PassiveEffectType getType(){
        return type;
    }

    public boolean hasCooldown(){
        return hasCooldown;
    }

    public BiConsumer<Event, PlayerEntity> getEffect() {
        return effect;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        // The key is the full registry name plus ".desc", so each artifact needs its own
        // translation entry.
        tooltip.add(new TranslationTextComponent(getRegistryName().toString().concat(".desc")).func_240699_a_(TextFormatting.GRAY));
        if(hasCooldown()){
            tooltip.add(new TranslationTextComponent("item.lotr.artifact.has_cooldown").func_240699_a_(TextFormatting.GOLD));
        }
        tooltip.add(new TranslationTextComponent("item.lotr.artifact.usage").func_240699_a_(TextFormatting.DARK_GRAY).func_240699_a_(TextFormatting.ITALIC));
    }

    /**
     * A registry entry that is not present counts as not carried.
     */
    public static boolean hasArtifact(PlayerEntity player, RegistryObject<Item> item){
        if(item.isPresent()){
            return hasArtifact(player, item.get());
        }
        return false;
    }

    @Override
    public Rarity func_77613_e(ItemStack stack) {
        return Rarity.RARE;
    }

    /**
     * Only HotbarArtifactItem instances can match. The scan covers slots 0 to 8 of field_71071_by
     * and stops at the first stack of this exact item, whose answer is false while func_185141_a
     * reports the item.
     */
    public static boolean hasArtifact(PlayerEntity player, Item item){
        if(item instanceof HotbarArtifactItem){
            for(int i=0;i<9;i++) {
                ItemStack stack = player.field_71071_by.func_70301_a(i);
                if (stack.func_77973_b() instanceof HotbarArtifactItem && stack.func_77973_b() == item) {
                    return !player.func_184811_cZ().func_185141_a(item);
                }
            }
        }

        return false;
    }
}
