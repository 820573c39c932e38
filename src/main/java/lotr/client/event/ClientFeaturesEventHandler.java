/*
 * Two client-side Forge listeners. The living-update listener runs for each living entity in a
 * fixed order. First it passes false to func_184195_f when func_225510_bt_ holds without effect
 * field_188423_x. Next it stops wherever func_201670_d is false, and keeps obscure players with
 * effect field_76441_p at false. Otherwise it may pass true, driven by the local player's perk 113
 * or HUNTER_SENSE effect. The tooltip listener adds fixed stat lines for two vanilla items and
 * reads the reinforcement, specialEffect and soulbound tags from the stack.
 */
package lotr.client.event;

import com.mrcrayfish.obfuscate.common.data.SyncedPlayerData;

import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTREffects;
import lotr.common.skill.feats.ObscurityFeat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.item.ToolItem;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.ArrayUtils;

@Mod.EventBusSubscriber
public class ClientFeaturesEventHandler {

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void removeGlowing(LivingEvent.LivingUpdateEvent event) {
		
		// The null check on field_71439_g keeps this step from running before a local player
		// exists. This clearing also runs before the side check below, so it applies wherever the
		// event fires.
		if (event.getEntityLiving() !=null && event.getEntityLiving().func_225510_bt_() && !event.getEntityLiving().func_70644_a(Effects.field_188423_x) && Minecraft.func_71410_x().field_71439_g != null) {
		    event.getEntityLiving().func_184195_f(false);
		}

		// Everything below runs only where the entity world's func_201670_d is true.
		if (!event.getEntityLiving().field_70170_p.func_201670_d()) {
		    return;
		}
		
		// IS_OBSCURE is cast straight to boolean, so the synced key must hold a non-null Boolean
		// for every player. An obscure player with effect field_76441_p gets false and the method
		// returns, so neither perk 113 nor HUNTER_SENSE can pass true for it.
		if (event.getEntityLiving() instanceof PlayerEntity && (boolean)SyncedPlayerData.instance().get((PlayerEntity) event.getEntityLiving(), ObscurityFeat.IS_OBSCURE)) {
			if (event.getEntityLiving().func_70644_a(Effects.field_76441_p)) {
		    	event.getEntityLiving().func_184195_f(false);
				return;
		    }
		}
		
		// Skips the local player itself and any entity whose func_110143_aJ is 0 or less. Both
		// rules below only ever pass true; a false comes only from the earlier steps.
		if (Minecraft.func_71410_x().field_71439_g != null && event.getEntityLiving() != Minecraft.func_71410_x().field_71439_g && event.getEntityLiving().func_110143_aJ() > 0){
			// Perk 113: highlight entities that no other nearby entity in their line of sight is around
			if (ArrayUtils.contains(LOTRLevelData.clientInstance().getData(Minecraft.func_71410_x().field_71439_g).getCombatData().getPerkIds(), 113)){
				if (event.getEntityLiving() instanceof PlayerEntity){
					// AxisAlignedBB sorts the corners, so this is a 40-block cube reaching 20
					// blocks each way from the target. A player target is marked only if every
					// player in the cube that passes the target's func_70685_l check is the local
					// player or the target itself. For example, a lone player qualifies, but one
					// with a third passing player nearby does not.
					if (Minecraft.func_71410_x().field_71441_e.func_217357_a(PlayerEntity.class, new AxisAlignedBB(event.getEntityLiving().func_226277_ct_() + 20, event.getEntityLiving().func_226278_cu_() + 20, event.getEntityLiving().func_226281_cx_() + 20, event.getEntityLiving().func_226277_ct_() -20, event.getEntityLiving().func_226278_cu_() - 20, event.getEntityLiving().func_226281_cx_() - 20)).stream()
						    .filter(event.getEntityLiving()::func_70685_l)
						    .noneMatch(e -> e != Minecraft.func_71410_x().field_71439_g && e != event.getEntityLiving())) {
						event.getEntityLiving().func_184195_f(true);
						}
					}
				else if (Minecraft.func_71410_x().field_71441_e.func_217357_a(LivingEntity.class, new AxisAlignedBB(event.getEntityLiving().func_226277_ct_() + 20, event.getEntityLiving().func_226278_cu_() + 20, event.getEntityLiving().func_226281_cx_() + 20, event.getEntityLiving().func_226277_ct_() -20, event.getEntityLiving().func_226278_cu_() - 20, event.getEntityLiving().func_226281_cx_() - 20)).stream()
					    .filter(event.getEntityLiving()::func_70685_l)
					    .filter(e -> !(e instanceof PlayerEntity)).noneMatch(e -> e != Minecraft.func_71410_x().field_71439_g && e != event.getEntityLiving())) {
					// Non-player targets use the same cube over all living entities, with players
					// filtered out first. So only nearby non-player entities passing func_70685_l
					// can prevent the mark.
					event.getEntityLiving().func_184195_f(true);
					}
				}
			// Independent of perk 113: with HUNTER_SENSE active, any target within 28.0 of the
			// local player by func_70032_d is marked.
			if (Minecraft.func_71410_x().field_71439_g.func_70644_a(LOTREffects.HUNTER_SENSE) && event.getEntityLiving().func_70032_d(Minecraft.func_71410_x().field_71439_g) <= 28.0F) {
				event.getEntityLiving().func_184195_f(true);
			}
		}
	}


    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onTooltipRender(ItemTooltipEvent event) {
    	// Both vanilla items get the same fixed damage and range lines. Only the third line
    	// differs: draw for field_151031_f, reload for field_222114_py. None of these values are
    	// read from the stack.
    	if (event.getItemStack().func_77973_b() == Items.field_151031_f){
    		event.getToolTip().add(new TranslationTextComponent("item.lotr.bow.desc.damage", Float.valueOf(6.0F)).func_240699_a_(TextFormatting.DARK_GREEN));
    		event.getToolTip().add(new TranslationTextComponent("item.lotr.bow.desc.range", "100%").func_240699_a_(TextFormatting.DARK_GREEN));
    		event.getToolTip().add(new TranslationTextComponent("item.lotr.bow.desc.draw", "100%").func_240699_a_(TextFormatting.DARK_GREEN));
    	}
    	if (event.getItemStack().func_77973_b() == Items.field_222114_py){
    		event.getToolTip().add(new TranslationTextComponent("item.lotr.bow.desc.damage", Float.valueOf(6.0F)).func_240699_a_(TextFormatting.DARK_GREEN));
    		event.getToolTip().add(new TranslationTextComponent("item.lotr.bow.desc.range", "100%").func_240699_a_(TextFormatting.DARK_GREEN));
    		event.getToolTip().add(new TranslationTextComponent("item.lotr.crossbow.desc.reload", "100%").func_240699_a_(TextFormatting.DARK_GREEN));
    	}
    	if (event.getItemStack().func_77973_b() instanceof ToolItem){
			// A missing key reads as 0 from the compound, so tools without the tag show no
			// reinforcement line.
			int reinforcement = event.getItemStack().func_196082_o().func_74762_e("reinforcement");
			if (reinforcement > 0) {
				int maxReinforcement = 5;
		        // The format arguments are the count as text and the literal 5; a tag value of 3
		        // passes "3" and 5.
		        event.getToolTip().add(new TranslationTextComponent("item.reinforcement", String.format(String.valueOf(reinforcement)), 5).func_240699_a_(TextFormatting.GOLD));
			}
			String specialEffect = event.getItemStack().func_196082_o().func_74779_i("specialEffect");
			if (!specialEffect.isEmpty()) {
		        // Keys are built from the tag text. A specialEffect of "x" joins the translation
		        // of item.upgrade.x, the text ": " and the translation of item.upgrade.desc.x.
		        event.getToolTip().add((new TranslationTextComponent(String.format("item.upgrade.%s", specialEffect)).func_240702_b_(": ").func_230529_a_(new TranslationTextComponent(String.format("item.upgrade.desc.%s", specialEffect))).func_240699_a_(TextFormatting.GRAY)));
			}
		}
		// Gated on func_77942_o rather than on ToolItem, so any tagged item can show soulbound
		// lines.
		if (event.getItemStack().func_77942_o()){
			int soulbound = event.getItemStack().func_196082_o().func_74762_e("soulbound");
			if (soulbound > 0) {
				// Values above 200 show the permanent line. Values from 1 to 200 show the count,
				// RED at 3 or below and AQUA above; for example, 4 is AQUA and 3 is RED.
				if (soulbound > 200) {
					event.getToolTip().add(new TranslationTextComponent("item.soulbound.permanent", soulbound).func_240699_a_(TextFormatting.LIGHT_PURPLE));
				}
				else
					event.getToolTip().add(new TranslationTextComponent("item.soulbound.left", soulbound).func_240699_a_(soulbound > 3 ? TextFormatting.AQUA : TextFormatting.RED));
			}
		}
    }
}
