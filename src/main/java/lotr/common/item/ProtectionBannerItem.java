/*
 * Places a protection banner as a floor or wall block and adds a tooltip line when the stack
 * carries protection data. The constructor rejects any floor block that is not a
 * ProtectionBannerBlock, which is what lets getBanner cast it and ask it for its banner type.
 */
package lotr.common.item;

import java.util.List;

import javax.annotation.Nullable;

import lotr.common.bannerprotection.BannerTypes;
import lotr.common.block.ProtectionBannerBlock;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.WallOrFloorItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.Validate;

public class ProtectionBannerItem extends WallOrFloorItem {
	//Constructors
	public ProtectionBannerItem(Block floorBlock, Block wallBlock, Item.Properties properties) {
		super(floorBlock, wallBlock, properties);
		Validate.isInstanceOf(ProtectionBannerBlock.class, floorBlock);
	}

	public static void appendHoverTextFromBannerBlockEntityTag(ItemStack pItemStack, List<ITextComponent> pList) {
		// Only the presence of the ProtectionData child tag matters; its contents are not read,
		// and a stack without it gets no line.
		CompoundNBT compoundnbt = pItemStack.func_179543_a("ProtectionData");
		if (compoundnbt != null) {
			pList.add(new TranslationTextComponent("gui.lotr.banner_item.info").func_240699_a_(TextFormatting.GRAY));
		}

	}

	public BannerTypes getBanner() {
		return ((ProtectionBannerBlock) func_179223_d()).getBanner();
	}

	/**
	 * The tooltip is built on the client only and replaces the superclass tooltip instead of
	 * adding to it.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override //addInformation
	public void func_77624_a(ItemStack pItemStack, @Nullable World world, List<ITextComponent> pList, ITooltipFlag flag) {
		appendHoverTextFromBannerBlockEntityTag(pItemStack, pList);
	}
}
