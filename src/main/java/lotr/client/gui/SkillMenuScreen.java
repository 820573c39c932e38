/*
 * Draws a book-style skill menu with three pages (weapon trees, specialisation trees and feats)
 * and lets the player pick a skill and ask the server to learn it. The init method fills the icon
 * and title maps, lays out the book, creates the page-cycling and learn buttons, reads the pledged
 * faction's tree id and then builds the skill buttons for the current page. Clicking a skill
 * button stores its id in selectedSkill and shows the learn button; each frame, render reads
 * currentPage, selectedSkill and currentPageSkills to draw tree icons, tooltips and the selected
 * skill's name, cost and wrapped description. Changing page or learning a skill rebuilds the
 * buttons and clears the selection.
 */
package lotr.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lotr.client.LOTRKeyHandler;
import lotr.client.gui.widget.button.SkillButton;
import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTRItems;
import lotr.common.network.CPacketLearnSkill;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.skill.ISkill;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.IReorderingProcessor;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.ArrayUtils;

@SuppressWarnings("deprecation")
public class SkillMenuScreen extends MiddleEarthMenuScreen {
    
    /**
     * Holds the book background at u,v 0,0 (256x205) and the tree bars and feat frames drawn below
     * it.
     */
    public static final ResourceLocation BOOK_TEXTURE = new ResourceLocation("lotr", "textures/gui/skills_menu.png");

    
	/**
	 * Page whose skill grid is shown; it survives re-init, so after a resize the same page is
	 * rebuilt.
	 */
	private Page currentPage = Page.WEAPON;
    
	/**
	 * Buttons currently placed for the page. They are tracked apart from the children list so
	 * recreatePageSkills can remove exactly these before adding new ones.
	 */
	private List<SkillButton> currentPageSkills = new ArrayList<>();
	
	private TreeButton changeTreeButton;
	private LearnSkillButton learnButton;
	
	/**
	 * Registry id of the chosen skill, where 0 means nothing is selected and render skips the
	 * whole detail panel.
	 */
	private int selectedSkill = 0;
	/**
	 * Id of the pledged faction's first skill, or -1 when there is none. The SPEC page then leaves
	 * its ninth row empty.
	 */
	private int pledgeFactionSkillsId = -1;
	
	/**
	 * Keys are 0..8 for weapon trees, multiples of 10 (10..80, 100..200) for specialisation and
	 * faction trees, and 20000..20019 for feats.
	 */
	private Map<Integer, ItemStack> iconsMap = new HashMap<>();
	/**
	 * Keys are 0..8 for weapon trees, 10..17 for specialisation trees and 100..200 for faction
	 * trees, matching how render divides a skill id when it looks up a tooltip.
	 */
	private Map<Integer, TranslationTextComponent> titlesMap = new HashMap<>();
	
	public SkillMenuScreen() {
		super(new StringTextComponent("MAP"));
	}
	
	/**
	 * Order matters: the maps and guiLeft/guiTop must be set, and learnButton created, before
	 * recreatePageSkills runs, because it places buttons relative to guiLeft/guiTop and changes
	 * learnButton's flags.
	 */
	@Override
	public void func_231160_c_() {
		super.func_231160_c_();
		
		// Keys 0..8 are tree indexes on the WEAPON page; render looks up icon treeNumber for row
		// treeNumber.
		iconsMap.put(0, new ItemStack(LOTRItems.IRON_DAGGER.get()));
        titlesMap.put(0, new TranslationTextComponent("gui.lotr.skills.dagger"));
        iconsMap.put(1, new ItemStack(Items.field_151040_l));
        titlesMap.put(1, new TranslationTextComponent("gui.lotr.skills.sword"));
        iconsMap.put(2, new ItemStack(LOTRItems.SWAN_FEATHER.get()));
        titlesMap.put(2, new TranslationTextComponent("gui.lotr.skills.dual"));
        iconsMap.put(3, new ItemStack(LOTRItems.IRON_LONGSWORD.get()));
        titlesMap.put(3, new TranslationTextComponent("gui.lotr.skills.longsword"));
        iconsMap.put(4, new ItemStack(LOTRItems.IRON_SPEAR.get()));
        titlesMap.put(4, new TranslationTextComponent("gui.lotr.skills.spear"));
        iconsMap.put(5, new ItemStack(LOTRItems.IRON_BATTLEAXE.get()));
        titlesMap.put(5, new TranslationTextComponent("gui.lotr.skills.battleaxe"));
        iconsMap.put(6, new ItemStack(LOTRItems.IRON_HAMMER.get()));
        titlesMap.put(6, new TranslationTextComponent("gui.lotr.skills.hammer"));
        
        iconsMap.put(7, new ItemStack(LOTRItems.LONGBOW.get()));
        titlesMap.put(7, new TranslationTextComponent("gui.lotr.skills.bow"));
        iconsMap.put(8, new ItemStack(Items.field_222114_py));
        titlesMap.put(8, new TranslationTextComponent("gui.lotr.skills.crossbow"));
        
        // Specialisation icons are keyed by (row + 1) * 10, while their titles are keyed by
        // skillId / 10. For example, spec skill 112 gets title key 11, and row 1 draws icon key
        // 20.
        iconsMap.put(10 * 1, new ItemStack(Items.field_151040_l));
        titlesMap.put(10 * 1, new TranslationTextComponent("gui.lotr.skills.assault"));
        iconsMap.put(10 * 2, new ItemStack(Items.field_151098_aY));
        titlesMap.put(10 * 1 + 1, new TranslationTextComponent("gui.lotr.skills.scouting"));
        iconsMap.put(10 * 3, new ItemStack(Items.field_151021_T));
        titlesMap.put(10 * 1 + 2, new TranslationTextComponent("gui.lotr.skills.dexterity"));
        iconsMap.put(10 * 4, new ItemStack(Items.field_151030_Z));
        titlesMap.put(10 * 1 + 3, new TranslationTextComponent("gui.lotr.skills.defense"));
        iconsMap.put(10 * 5, new ItemStack(Items.field_222109_pP));
        titlesMap.put(10 * 1 + 4, new TranslationTextComponent("gui.lotr.skills.leadership"));
        
        iconsMap.put(10 * 6, new ItemStack(LOTRItems.ATHELAS.get()));
        titlesMap.put(10 * 1 + 5, new TranslationTextComponent("gui.lotr.skills.medicine"));
        iconsMap.put(10 * 7, new ItemStack(Items.field_151141_av));
        titlesMap.put(10 * 1 + 6, new TranslationTextComponent("gui.lotr.skills.riding"));
        iconsMap.put(10 * 8, new ItemStack(LOTRItems.GATE_GEAR.get()));
        titlesMap.put(10 * 1 + 7, new TranslationTextComponent("gui.lotr.skills.engineering"));

        // Keys 100..200 serve faction trees: render and tooltips use pledgeFactionSkillsId / 10,
        // so a faction tree starting at id 1000 would use key 100.
        iconsMap.put(10 * 10, new ItemStack(Items.field_151128_bU));
        titlesMap.put(10 * 10, new TranslationTextComponent("gui.lotr.skills.tenacity"));
        iconsMap.put(10 * 11, new ItemStack(LOTRItems.EDHELVIR.get()));
        titlesMap.put(10 * 11, new TranslationTextComponent("gui.lotr.skills.spellbreak"));
        iconsMap.put(10 * 12, new ItemStack(LOTRItems.KHUZDULITE.get()));
        titlesMap.put(10 * 12, new TranslationTextComponent("gui.lotr.skills.investigation"));
        iconsMap.put(10 * 13, new ItemStack(LOTRItems.DURNOR.get()));
        titlesMap.put(10 * 13, new TranslationTextComponent("gui.lotr.skills.pyromancy"));
        iconsMap.put(10 * 14, new ItemStack(LOTRItems.GULDURIL.get()));
        titlesMap.put(10 * 14, new TranslationTextComponent("gui.lotr.skills.enchants"));
        iconsMap.put(10 * 15, new ItemStack(Items.field_151103_aS));
        titlesMap.put(10 * 15, new TranslationTextComponent("gui.lotr.skills.devastation"));
        iconsMap.put(10 * 16, new ItemStack(Items.field_151045_i));
        titlesMap.put(10 * 16, new TranslationTextComponent("gui.lotr.skills.retaliation"));
        iconsMap.put(10 * 17, new ItemStack(Items.field_151061_bv));
        titlesMap.put(10 * 17, new TranslationTextComponent("gui.lotr.skills.hunting"));
        iconsMap.put(10 * 18, new ItemStack(LOTRItems.BOTTLE_OF_POISON.get()));
        titlesMap.put(10 * 18, new TranslationTextComponent("gui.lotr.skills.toxicology"));
        iconsMap.put(10 * 19, new ItemStack(Items.field_151138_bX));
        titlesMap.put(10 * 19, new TranslationTextComponent("gui.lotr.skills.cavalry"));
        iconsMap.put(10 * 20, new ItemStack(LOTRItems.KHUZDULITE.get()));
        titlesMap.put(10 * 20, new TranslationTextComponent("gui.lotr.skills.runes"));

        // Feat icons follow the feat skill ids directly: slot j of row i uses 20000 + j + i * 4,
        // so the 5x4 grid spans 20000..20019.
        iconsMap.put(20000 + 0, new ItemStack(LOTRItems.ICE_SHARD.get()));
        iconsMap.put(20000 + 1, new ItemStack(Items.field_196182_dv));
        iconsMap.put(20000 + 2, new ItemStack(LOTRItems.BOULDER.get()));
        iconsMap.put(20000 + 3, new ItemStack(Items.field_151032_g));
        iconsMap.put(20000 + 4, new ItemStack(LOTRItems.LEAD_INGOT.get()));
        iconsMap.put(20000 + 5, new ItemStack(Items.field_151034_e));
        iconsMap.put(20000 + 6, new ItemStack(Items.field_151023_V));
        iconsMap.put(20000 + 7, new ItemStack(Items.field_151079_bi));
        iconsMap.put(20000 + 8, new ItemStack(Items.field_179556_br));
        iconsMap.put(20000 + 9, new ItemStack(Items.field_151008_G));
        iconsMap.put(20000 + 10, new ItemStack(Items.field_151169_ag));
        iconsMap.put(20000 + 11, new ItemStack(Items.field_234754_kI_));
        
        iconsMap.put(20000 + 12, new ItemStack(LOTRItems.MEDICINE_MANUAL.get()));
        iconsMap.put(20000 + 13, new ItemStack(LOTRItems.HUNGER_GREASE.get()));
        iconsMap.put(20000 + 14, new ItemStack(LOTRItems.DWARVEN_BOMB.get()));
        iconsMap.put(20000 + 15, new ItemStack(LOTRItems.PALANTIR.get()));
        iconsMap.put(20000 + 16, new ItemStack(Items.field_151141_av));
        iconsMap.put(20000 + 17, new ItemStack(LOTRItems.BOTTLE_OF_ALCOHOL.get()));
        iconsMap.put(20000 + 18, new ItemStack(LOTRItems.CANDLE.get()));
        iconsMap.put(20000 + 19, new ItemStack(LOTRItems.MASTERY_BOOK.get()));
        
		this.xSize = 256;
		this.ySize = 205;
		// Centres the 256x205 book. On a 480-pixel-wide screen guiLeft is (480 - 256) / 2 = 112.
		this.guiLeft = (this.field_230708_k_ - this.xSize) / 2;
		this.guiTop = (this.field_230709_l_ - this.ySize) / 2;
		
		// Cycles WEAPON to SPEC to FEATS and back to WEAPON. The button's label comes from
		// currentPage inside TreeButton, so the message passed here is only the initial one.
		this.changeTreeButton = new TreeButton(this.guiLeft + 34, this.guiTop + 171, 64, 20, WEAPON_TREE_TITLE, button -> {
			if (currentPage == Page.WEAPON) {
                currentPage = Page.SPEC;
            } else if (currentPage == Page.SPEC) {
                currentPage = Page.FEATS;
            }
            else {
                currentPage = Page.WEAPON;
            }
			
			// Rebuilding swaps in the new page's skill buttons and drops the current selection.
			recreatePageSkills();
		});
		
        // Added only to the children list, so it takes input there, and render draws it itself
        // when the selected skill can be learned.
        this.learnButton = new LearnSkillButton(this.guiLeft + 34, this.guiTop + 150, 64, 20, new TranslationTextComponent("gui.lotr.skills.learn"), button -> {
        	// Checks canLearn on the client before sending. After sending, the selection is reset
        	// and the page rebuilt, which also deactivates and hides this button.
        	if (SkillsRegistry.SKILLS.get(selectedSkill).canLearn(this.field_230706_i_.field_71439_g)) {
        		LOTRPacketHandler.sendToServer(new CPacketLearnSkill(selectedSkill));
            	selectedSkill = 0;
            	
            	recreatePageSkills();
        	}
        });
        
        this.field_230705_e_.add(this.learnButton);
		this.field_230705_e_.add(this.changeTreeButton);
		
        // Read once per init; the SPEC page uses it both to build its ninth row and to draw that
        // row.
        this.pledgeFactionSkillsId = ISkill.getFactionSkillTreeId(this.field_230706_i_.field_71439_g);
		this.recreatePageSkills();
	}
	
    /**
     * Draws the background, the book, the per-page tree bars or feat frames, then the skill
     * buttons with tooltips, the page button and the detail panel for selectedSkill.
     */
    @Override
	public void func_230430_a_(MatrixStack matStack, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(matStack);
		
		super.func_230430_a_(matStack, mouseX, mouseY, partialTicks);
		
		// Bound again after super.render and after each item icon below, because drawing a
		// different texture leaves another one bound.
		this.field_230706_i_.func_110434_K().func_110577_a(BOOK_TEXTURE);
		this.func_238474_b_(matStack, this.guiLeft, this.guiTop, 0, 0, 256, 205);
		
		if (this.currentPage == Page.WEAPON) {
	        for (int treeNumber = 0; treeNumber < 9; treeNumber++) {
	        	this.field_230707_j_.func_175042_a(this.iconsMap.get(treeNumber), guiLeft + 140, guiTop + 13 + 20 * treeNumber);
	        	
	        	this.field_230706_i_.func_110434_K().func_110577_a(BOOK_TEXTURE);
	        	// Each bar is 98x18 at v=219; u is 0 when the branch starting at (treeNumber + 1)
	        	// * 10 can be learned, otherwise 100. Row 2, for example, checks branch 30.
	        	this.func_238474_b_(matStack, this.guiLeft + 139, this.guiTop + 12 + 20 * treeNumber, ISkill.canBranchBeLearned(this.field_230706_i_.field_71439_g, (treeNumber + 1) * 10) ? 0 : 100, 219, 98, 18);
	        }
		}
		else if (this.currentPage == Page.SPEC) {
	        // Rows 0..7 are the specialisation trees; row 8 is reserved for the pledged faction
	        // tree.
	        for (int treeNumber = 0; treeNumber < 9; treeNumber++) {	
		        if (treeNumber == 8) {
		        	//special slot here. For now it's for faction trees
		        	//(need to fix this in case of several trees available)
		        	
		        	if (this.pledgeFactionSkillsId != -1 && ISkill.isBranchAvailable(this.field_230706_i_.field_71439_g, this.pledgeFactionSkillsId)) {
			        	// The faction icon key is the tree's first id divided by 10, matching the
			        	// keys 100..200 put in init.
			        	this.field_230707_j_.func_175042_a(this.iconsMap.get(this.pledgeFactionSkillsId / 10), guiLeft + 140, guiTop + 13 + 20 * treeNumber);
			        	
			        	this.field_230706_i_.func_110434_K().func_110577_a(BOOK_TEXTURE);
			        	this.func_238474_b_(matStack, this.guiLeft + 139, this.guiTop + 12 + 20 * treeNumber, ISkill.canBranchBeLearned(this.field_230706_i_.field_71439_g, this.pledgeFactionSkillsId) ? 0 : 100, 238, 98, 18);
		        	}
		        }
		        else {
		        	this.field_230707_j_.func_175042_a(this.iconsMap.get((1 + treeNumber) * 10), guiLeft + 140, guiTop + 13 + 20 * treeNumber);
		        	
		        	this.field_230706_i_.func_110434_K().func_110577_a(BOOK_TEXTURE);
		        	// The branch id for row treeNumber is 100 + treeNumber * 10, the same as the
		        	// first skill id built for that row in recreatePageSkills.
		        	this.func_238474_b_(matStack, this.guiLeft + 139, this.guiTop + 12 + 20 * treeNumber, ISkill.canBranchBeLearned(this.field_230706_i_.field_71439_g, 100 + treeNumber * 10) ? 0 : 100, 238, 98, 18);
		        }
	        }
		}
        
		else if (this.currentPage == Page.FEATS) {
			int masteryLevel = LOTRLevelData.getSidedData(this.getMinecraft().field_71439_g).getCombatData().getMasteryLevel();
			int masteryPoints = LOTRLevelData.getSidedData(this.getMinecraft().field_71439_g).getCombatData().getMasteryPoints();
	        
			// Feats open once mastery level is at least 50 and points do not exceed level minus
			// 50. For example, level 60 with 8 points passes (8 <= 10), and with 11 points it
			// fails.
			if (masteryLevel >= 50 && masteryPoints <= masteryLevel - 50) {
		        for (int i = 0; i < 5; ++i) {
		        	for (int j = 0; j < 4; ++j) {
		        		// Each 22x27 frame sits 3 pixels up and left of its icon, and slots are 26
		        		// pixels apart horizontally and 30 vertically.
		        		this.field_230707_j_.func_175042_a(this.iconsMap.get(20000 + j + i * 4), this.guiLeft + 141 + j * 26, this.guiTop + 18 + 30 * i);
		        		
			        	this.field_230706_i_.func_110434_K().func_110577_a(BOOK_TEXTURE);
			        	this.func_238474_b_(matStack, this.guiLeft + 138 + j * 26, this.guiTop + 15 + 30 * i, 198, 217, 22, 27);
		        	}
		        }
			}
			else {
				TextComponent title = new TranslationTextComponent("gui.lotr.skills.cannot_learn_talents");
				
				// Shown in place of the grid whenever the feat condition fails; recreatePageSkills
				// uses the same test, so no feat buttons exist in that case.
				drawCenteredStringLinesWrappedToWidth(matStack, this.field_230712_o_, title, 102, guiLeft + 188, guiTop + 45, 0xA5895E & 16777215);
			}
		}
		// Skill buttons are drawn here, not by the parent, and each hovered one shows a one-line
		// tooltip naming its tree.
		this.currentPageSkills.forEach(skillButton -> {
			skillButton.func_230430_a_(matStack,mouseX, mouseY, partialTicks);
			
			if (skillButton.func_230449_g_()) {
			    // Weapon ids 10..94 map to title keys 0..8 through (id - 10) / 10. For example, id
			    // 43 gives 33 / 10 = 3.
			    if (skillButton.skillId < 100) {
	                this.func_243308_b(matStack, Collections.singletonList(this.titlesMap.get((skillButton.skillId - 10) / 10)), mouseX, mouseY);
			    }
			    else if (skillButton.skillId < 20000) {
	                // Specialisation and faction ids map by id / 10, so 125 gives key 12 and a
	                // faction id 1002 gives 100.
	                this.func_243308_b(matStack, Collections.singletonList(this.titlesMap.get(skillButton.skillId / 10)), mouseX, mouseY);
			    }
			    else {
	                // Feats have no tree title, so the skill's own name key is used.
	                this.func_243308_b(matStack, Collections.singletonList(new TranslationTextComponent("gui.lotr.skills.name." + SkillsRegistry.SKILLS.get(skillButton.skillId).getName())), mouseX, mouseY);
			    }
			}
		});
		
		this.changeTreeButton.func_230430_a_(matStack, mouseX, mouseY, partialTicks);
		
		// Nothing below runs until a skill button has been clicked.
		if (this.selectedSkill != 0) {
			// Learned means the selected id is in the player's perk id array from the client-side
			// level data.
			boolean isLearned = ArrayUtils.contains(LOTRLevelData.clientInstance().getData(this.field_230706_i_.field_71439_g).getCombatData().getPerkIds(), this.selectedSkill);
			// Affordable means the cost for this player is at most the current mastery points.
			// This also decides the cost colour and whether the learn button is drawn.
			boolean isEnoughExp = SkillsRegistry.SKILLS.get(this.selectedSkill).getExpCost(this.field_230706_i_.field_71439_g) <= LOTRLevelData.clientInstance().getData(this.field_230706_i_.field_71439_g).getCombatData().getMasteryPoints();
			
			TextComponent skillName = new TranslationTextComponent("gui.lotr.skills.name." + SkillsRegistry.SKILLS.get(this.selectedSkill).getName());
			
			// Masking with 16777215 (0xFFFFFF) keeps only the RGB bits.
			this.field_230712_o_.func_243248_b(matStack, skillName, this.guiLeft + 16, this.guiTop + 15, 0x510013 & 16777215);
			
			// Exactly one status line is drawn: learned, cost when the branch can be learned, a
			// feat refusal for ids 20000 and up, or a general refusal.
			if (isLearned) {
				TextComponent skillCost = new TranslationTextComponent("gui.lotr.skills.learned", SkillsRegistry.SKILLS.get(this.selectedSkill).getExpCost(this.field_230706_i_.field_71439_g), LOTRLevelData.clientInstance().getData(this.field_230706_i_.field_71439_g).getCombatData().getMasteryPoints());
				
				this.field_230712_o_.func_243248_b(matStack, skillCost, this.guiLeft + 16, this.guiTop + 27, 0x8236 & 16777215);
			}
			else if (ISkill.canBranchBeLearned(this.field_230706_i_.field_71439_g, this.selectedSkill)) {
				TextComponent skillCost = new TranslationTextComponent("gui.lotr.skills.cost", SkillsRegistry.SKILLS.get(this.selectedSkill).getExpCost(this.field_230706_i_.field_71439_g), LOTRLevelData.clientInstance().getData(this.field_230706_i_.field_71439_g).getCombatData().getMasteryPoints());
				
				this.field_230712_o_.func_243248_b(matStack, skillCost, this.guiLeft + 16, this.guiTop + 27, isEnoughExp ? 0x7089 & 16777215 : 0x9B0000 & 16777215);
			}
			else if (this.selectedSkill >= 20000) {
				TextComponent cannotLearn = new TranslationTextComponent("gui.lotr.skills.cannot_learn_talent");
				
				this.field_230712_o_.func_243248_b(matStack, cannotLearn, this.guiLeft + 16, this.guiTop + 27, 0x9B0000 & 16777215);
			}
			else {
				TextComponent cannotLearn = new TranslationTextComponent("gui.lotr.skills.cannot_learn");
				
				this.field_230712_o_.func_243248_b(matStack, cannotLearn, this.guiLeft + 16, this.guiTop + 27, 0x9B0000 & 16777215);
			}
			
            // The default description has no argument; the branches below supply the relevant key
            // binding for descriptions that mention one.
            TextComponent skillDesc = new TranslationTextComponent("gui.lotr.skills.desc." + SkillsRegistry.SKILLS.get(this.selectedSkill).getName());
            // Weapon skills, plus ids 133 and 151, may name a key: ids ending in 1 take the weapon
            // ability key, and ids ending in 0 or 3 take the utility attack key.
            if (this.selectedSkill < 100 || this.selectedSkill == 133 || this.selectedSkill == 151) {
            	if (this.selectedSkill % 10 == 1) {
                	// Shortens the binding's key string. For example, key.keyboard.left.alt
                	// becomes ALT and key.mouse.right becomes MRIGHT.
                	String abilityKey = LOTRKeyHandler.KEY_BIND_WEAPON_ABILITY.getKey().func_197935_d().replace("key.mouse.", "m").replace("key.keyboard.", "").replace("left.alt", "alt").toUpperCase();
                	
            		skillDesc = new TranslationTextComponent("gui.lotr.skills.desc." + SkillsRegistry.SKILLS.get(this.selectedSkill).getName(), abilityKey);	
            	}
            	else if (this.selectedSkill % 10 == 0 || this.selectedSkill % 10 == 3 || this.selectedSkill == 151) {
                	String utilAttackKey = LOTRKeyHandler.KEY_BIND_UTILITY_ATTACK.getKey().func_197935_d().replace("key.mouse.", "m").replace("key.keyboard.", "").replace("left.alt", "alt").toUpperCase();
                	
            		skillDesc = new TranslationTextComponent("gui.lotr.skills.desc." + SkillsRegistry.SKILLS.get(this.selectedSkill).getName(), utilAttackKey);	
            	}
            }
            
            // Faction skills (ids above 1000) ending in 1 or 3 take the faction ability key,
            // replacing any argument set above.
            if (this.selectedSkill > 1000 && (this.selectedSkill % 10 == 1 || this.selectedSkill % 10 == 3)) {
            	String abilityKey = LOTRKeyHandler.KEY_BIND_FACTION_ABILITY.getKey().func_197935_d().replace("key.mouse.", "m").replace("key.keyboard.", "").replace("left.alt", "alt").toUpperCase();
            	
        		skillDesc = new TranslationTextComponent("gui.lotr.skills.desc." + SkillsRegistry.SKILLS.get(this.selectedSkill).getName(), abilityKey);	
            }
            
            // Pushes the matrix so the 0.8 translate and scale apply only to the description and
            // are undone by the pop below.
            matStack.func_227860_a_();
            float scale = 0.8f;
            matStack.func_227861_a_((double)(this.guiLeft + 16), (double)(this.guiTop + 41), 0.0D);
            matStack.func_227862_a_(scale, scale, 1.0F);
            // Wraps at 108 / 0.8 = 135 unscaled units, so after scaling the text fills 108 screen
            // pixels.
            List<IReorderingProcessor> lines = this.field_230712_o_.func_238425_b_(skillDesc, (int) (108.0f / scale));

            float y = 0.0f;
            for (IReorderingProcessor line : lines) {
                this.field_230712_o_.func_238422_b_(matStack, line, 0.0f, y, 0x333);
                // Steps by the font's line height in unscaled units; the scale shrinks each step
                // on screen.
                y += this.field_230712_o_.field_78288_b;
            }
            matStack.func_227865_b_();
            		
    		// The learn button is drawn only when the skill is not yet learned, affordable and
    		// passes canLearn; its active and visible flags are set separately by selection.
    		if (!isLearned && isEnoughExp && SkillsRegistry.SKILLS.get(this.selectedSkill).canLearn(this.field_230706_i_.field_71439_g)) {
    			this.learnButton.func_230430_a_(matStack, mouseX, mouseY, partialTicks);
    		}
		}
    }
    
    /**
     * Rebuilds the skill buttons for currentPage and clears the selection. Each old button is
     * removed from the children list first, so repeated calls do not leave stale clickable
     * buttons.
     */
    private void recreatePageSkills() {
        this.currentPageSkills.forEach(this.field_230705_e_::remove);
    	this.currentPageSkills.clear();
    	
    	// Deactivates and hides the learn button until a new skill is clicked.
    	this.learnButton.field_230693_o_ = false;
    	this.learnButton.field_230694_p_ = false;
    	
    	this.selectedSkill = 0;
    	
		if (this.currentPage == Page.WEAPON) {
	        for (int treeNumber = 0; treeNumber < 9; treeNumber++) {
		        // Five skills per weapon tree, 15 pixels apart. Tree 0 uses ids 10..14 and tree 8
		        // uses ids 90..94.
		        for (int skillId = 0; skillId < 5; skillId++) {
		            ISkill skill = SkillsRegistry.SKILLS.get((treeNumber + 1) * 10 + skillId);

			        // The button is given the registry skill's own id, so a lookup that returns
			        // nothing would throw here.
			        SkillButton button = this.createSkillButton(guiLeft + 167 + 15 * skillId, guiTop + 15 + 20 * treeNumber, skill.getId());
		            
			        this.currentPageSkills.add(button);
			        this.field_230705_e_.add(button);
		        }
	        }
		}
        
		else if (this.currentPage == Page.FEATS) {
			int masteryLevel = LOTRLevelData.getSidedData(this.getMinecraft().field_71439_g).getCombatData().getMasteryLevel();
		    int masteryPoints = LOTRLevelData.getSidedData(this.getMinecraft().field_71439_g).getCombatData().getMasteryPoints();
			
			// Uses the same mastery test as render, so feat buttons exist only when the grid is
			// drawn.
			if (masteryLevel >= 50 && masteryPoints <= masteryLevel - 50) {
		        for (int i = 0; i < 5; ++i) {
		        	for (int j = 0; j < 4; ++j) {
		        		ISkill skill = SkillsRegistry.SKILLS.get(20000 + j + i * 4);
		        		
	        		    // Placed 5 and 17 pixels inside the frame drawn by render at 138 + j * 26
	        		    // and 15 + 30 * i.
	        		    SkillButton button = this.createSkillButton(guiLeft + 143 + j * 26, guiTop + 32 + i * 30, skill.getId());
			            
				        this.currentPageSkills.add(button);
				        this.field_230705_e_.add(button);
		        	}
		        }
			}
		}
		
		else if (this.currentPage == Page.SPEC) {
	        for (int treeNumber = 0; treeNumber < 9; treeNumber++) {
		        // Row 8 holds up to four skills of the pledged faction tree, laid out like the
		        // other rows.
		        if (treeNumber == 8) {
		        	//special slot here. For now it's for faction trees
		        	//(need to fix this in case of several trees available)
		        	
		        	if (this.pledgeFactionSkillsId != -1 && ISkill.isBranchAvailable(this.field_230706_i_.field_71439_g, this.pledgeFactionSkillsId)) {
				        for (int skillId = 0; skillId < 4; skillId++) {
				            // The faction tree's skills are the four consecutive ids starting at
				            // pledgeFactionSkillsId.
				            ISkill skill = SkillsRegistry.SKILLS.get(this.pledgeFactionSkillsId + skillId);

					        SkillButton button =  this.createSkillButton(guiLeft + 167 + 20 * skillId, guiTop + 15 + 20 * treeNumber, skill.getId());
				            
					        this.currentPageSkills.add(button);
					        this.field_230705_e_.add(button);
				        }
		        	}
		        }
		        else {
			        for (int skillId = 0; skillId < 4; skillId++) {
			            // Specialisation row treeNumber holds ids 100 + treeNumber * 10 + 0..3;
			            // row 2, for example, holds 120..123.
			            ISkill skill = SkillsRegistry.SKILLS.get(100 + treeNumber * 10 + skillId);

				        SkillButton button =  this.createSkillButton(guiLeft + 167 + 20 * skillId, guiTop + 15 + 20 * treeNumber, skill.getId());
			            
				        this.currentPageSkills.add(button);
				        this.field_230705_e_.add(button);
			        }
		        }
	        }
		}
    }
    
    /**
     * Each skill button, when pressed, selects its id and makes the learn button active and
     * visible; render still decides whether to draw the learn button.
     */
    private SkillButton createSkillButton(int x, int y, int skillId) {
    	return new SkillButton(x, y, skillId, button -> {
    		this.selectedSkill = skillId;
    		
        	this.learnButton.field_230693_o_ = true;
        	this.learnButton.field_230694_p_ = true;
    	});
    }
    
	/**
	 * TreeButton picks one of these three labels from currentPage every time it draws.
	 */
	private static final TextComponent WEAPON_TREE_TITLE = new TranslationTextComponent("gui.lotr.skills.weapon_tree");
	private static final TextComponent SPEC_TREE_TITLE = new TranslationTextComponent("gui.lotr.skills.spec_tree");
	private static final TextComponent FEATS_TREE_TITLE = new TranslationTextComponent("gui.lotr.skills.feats_tree");
	
    /**
     * Declared in the order the tree button cycles through.
     */
    private enum Page {
        WEAPON,
        SPEC,
        FEATS
    }
    
    /**
     * Non-static inner class, so it can read the enclosing screen's currentPage for its label.
     */
    public class TreeButton extends Button {
    	
		public TreeButton(int pX, int pY, int pWidth, int pHeight, ITextComponent pMessage, IPressable pOnPress) {
			super(pX, pY, pWidth, pHeight, pMessage, pOnPress);
		}
		
		@Override
		public void func_230431_b_(MatrixStack pMatrixStack, int pMouseX, int pMouseY, float pPartialTicks) {
			Minecraft minecraft = Minecraft.func_71410_x();
			FontRenderer fontrenderer = minecraft.field_71466_p;
			minecraft.func_110434_K().func_110577_a(field_230687_i_);
			
			// The widget alpha tints the background halves; the same alpha is put into the text
			// colour's top byte below.
			RenderSystem.color4f(1.0F, 1.0F, 1.0F, this.field_230695_q_);
			
			// Selects the texture row: v = 46 + hoverState * 20, so different states use different
			// 20-pixel rows of the widgets texture.
			int hoverState = this.func_230989_a_(this.func_230449_g_());
			
			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
			RenderSystem.enableDepthTest();
			
			// Draws the left half from u=0 and the right half from u = 200 - width / 2, so any
			// width up to 200 keeps both texture ends. A 64-wide button uses u 0 and u 168, each
			// 32 pixels wide.
			this.func_238474_b_(pMatrixStack, this.field_230690_l_, this.field_230691_m_, 0, 46 + hoverState * 20, this.field_230688_j_ / 2, this.field_230689_k_);
			this.func_238474_b_(pMatrixStack, this.field_230690_l_ + this.field_230688_j_ / 2, this.field_230691_m_, 200 - this.field_230688_j_ / 2, 46 + hoverState * 20, this.field_230688_j_ / 2, this.field_230689_k_);
			
			this.func_230441_a_(pMatrixStack, minecraft, pMouseX, pMouseY);
			
			int textColor = getFGColor();
			TextComponent title = SkillMenuScreen.this.currentPage == Page.WEAPON ? SkillMenuScreen.WEAPON_TREE_TITLE : (SkillMenuScreen.this.currentPage == Page.SPEC ? SkillMenuScreen.SPEC_TREE_TITLE : SkillMenuScreen.FEATS_TREE_TITLE); 
			// Centres the label vertically for 8-pixel-tall text and puts the alpha, ceil(alpha *
			// 255), in bits 24..31 of the colour.
			this.func_238472_a_(pMatrixStack, fontrenderer, title, this.field_230690_l_ + this.field_230688_j_ / 2, this.field_230691_m_ + (this.field_230689_k_ - 8) / 2, textColor | MathHelper.func_76123_f(this.field_230695_q_ * 255.0F) << 24);
		}
		
    }
    
    /**
     * Drawn the same way as TreeButton, with a fixed label.
     */
    public class LearnSkillButton extends Button {
    	
		public LearnSkillButton(int pX, int pY, int pWidth, int pHeight, ITextComponent pMessage, IPressable pOnPress) {
			super(pX, pY, pWidth, pHeight, pMessage, pOnPress);
		}	
		
		@Override
		public void func_230431_b_(MatrixStack pMatrixStack, int pMouseX, int pMouseY, float pPartialTicks) {
			Minecraft minecraft = Minecraft.func_71410_x();
			FontRenderer fontrenderer = minecraft.field_71466_p;
			minecraft.func_110434_K().func_110577_a(field_230687_i_);
			
			RenderSystem.color4f(1.0F, 1.0F, 1.0F, this.field_230695_q_);
			
			int hoverState = this.func_230989_a_(this.func_230449_g_());
			
			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
			RenderSystem.enableDepthTest();
			
			this.func_238474_b_(pMatrixStack, this.field_230690_l_, this.field_230691_m_, 0, 46 + hoverState * 20, this.field_230688_j_ / 2, this.field_230689_k_);
			this.func_238474_b_(pMatrixStack, this.field_230690_l_ + this.field_230688_j_ / 2, this.field_230691_m_, 200 - this.field_230688_j_ / 2, 46 + hoverState * 20, this.field_230688_j_ / 2, this.field_230689_k_);
			
			this.func_230441_a_(pMatrixStack, minecraft, pMouseX, pMouseY);
			
			int textColor = getFGColor();
			
			// The label is drawn only while the visible flag set by skill selection is on.
			if (this.field_230694_p_) {
				this.func_238472_a_(pMatrixStack, fontrenderer, this.func_230458_i_(), this.field_230690_l_ + this.field_230688_j_ / 2, this.field_230691_m_ + (this.field_230689_k_ - 8) / 2, textColor | MathHelper.func_76123_f(this.field_230695_q_ * 255.0F) << 24);
			}
		}
    	
    }
    
}
