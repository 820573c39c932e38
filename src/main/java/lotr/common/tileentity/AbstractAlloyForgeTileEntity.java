/*
 * Runs a fuel-burning forge each tick. It counts down the burning fuel, then on the server finds a
 * recipe for the current slots, lights new fuel when the result has room, and advances the cook
 * timer. When the timer reaches the recipe's cooking time it moves the result out and uses up the
 * inputs. Subclasses pass the plain and the alloy recipe types. The four counters are shared with
 * the container through forgeData and saved to NBT along with the slots.
 */
package lotr.common.tileentity;

import java.util.Arrays;
import java.util.Optional;

import lotr.common.recipe.LOTRAbstractCookingRecipe;

import net.minecraft.block.BlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.AbstractCookingRecipe;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.LockableTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.IIntArray;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.ForgeHooks;

/**
 * A forge that burns fuel to smelt what is in its ingredient slot, or, with a second ingredient in
 * its alloy slot, to make an alloy of the two. Slots: 0 ingredient, 1 alloy ingredient, 2 fuel,
 * 3 result. Alloy recipes are tried before plain ones.
 */
public abstract class AbstractAlloyForgeTileEntity extends LockableTileEntity implements ITickableTileEntity {
	/**
	 * Slot indices; the cooking recipes test slot 0 for the ingredient and alloy recipes also test
	 * slot 1.
	 */
	public static final int INGREDIENT = 0;
	public static final int ALLOY = 1;
	public static final int FUEL = 2;
	public static final int RESULT = 3;
	/**
	 * Used only for a recipe that is neither of the two cooking recipe kinds handled in the tick.
	 */
	private static final int DEFAULT_COOK_TIME = 200;

	/**
	 * Each array is searched in order, and the first type with a matching recipe wins.
	 */
	private final IRecipeType<?>[] recipeTypes;
	private final IRecipeType<?>[] alloyRecipeTypes;
	private NonNullList<ItemStack> items = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	/**
	 * Ticks left on the current fuel; anything above zero counts as burning.
	 */
	private int burnTime;
	/**
	 * The burn time of the fuel last lit, kept so the flame can be drawn to scale.
	 */
	private int burnTimeTotal;
	/**
	 * Ticks spent on the current item; it goes back to 0 when an item is done or smelting stops.
	 */
	private int cookTime;
	private int cookTimeTotal;
	/**
	 * Index order 0 burnTime, 1 burnTimeTotal, 2 cookTime, 3 cookTimeTotal, shared with the
	 * container so the screen can draw the flame and the arrow.
	 */
	protected final IIntArray forgeData = new IIntArray() {
		// Indices outside 0 to 3 read as 0.
		public int func_221476_a(int index) {
			switch (index) {
			case 0:
				return burnTime;
			case 1:
				return burnTimeTotal;
			case 2:
				return cookTime;
			case 3:
				return cookTimeTotal;
			default:
				return 0;
			}
		}

		// Writes to an index outside 0 to 3 are ignored.
		public void func_221477_a(int index, int value) {
			switch (index) {
			case 0:
				burnTime = value;
				break;
			case 1:
				burnTimeTotal = value;
				break;
			case 2:
				cookTime = value;
				break;
			case 3:
				cookTimeTotal = value;
			}
		}

		// Must match the number of cases above.
		public int func_221478_a() {
			return 4;
		}
	};

	protected AbstractAlloyForgeTileEntity(TileEntityType<?> type, IRecipeType<?>[] recipeTypes, IRecipeType<?>[] alloyRecipeTypes) {
		super(type);
		this.recipeTypes = recipeTypes;
		this.alloyRecipeTypes = alloyRecipeTypes;
	}

	public boolean isBurning() {
		return burnTime > 0;
	}

	/**
	 * An empty ingredient slot means no recipe, even when an alloy is present. With an alloy in
	 * slot 1 the alloy types are searched first, so an ingredient that also has a plain recipe is
	 * alloyed instead. When slot 1 is empty or no alloy recipe matches, the plain types are
	 * searched. The forge itself is the inventory the recipes test.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Optional<IRecipe<IInventory>> findRecipe() {
		if (items.get(INGREDIENT).func_190926_b()) {
			return Optional.empty();
		}
		if (!items.get(ALLOY).func_190926_b()) {
			for (IRecipeType type : alloyRecipeTypes) {
				Optional<IRecipe<IInventory>> recipe = field_145850_b.func_199532_z().func_215371_a(type, this, field_145850_b);
				if (recipe.isPresent()) return recipe;
			}
		}
		for (IRecipeType type : recipeTypes) {
			Optional<IRecipe<IInventory>> recipe = field_145850_b.func_199532_z().func_215371_a(type, this, field_145850_b);
			if (recipe.isPresent()) return recipe;
		}
		return Optional.empty();
	}

	/**
	 * True when the result slot is empty, or holds the same item with room for the whole result.
	 * For example, 60 in a slot with a maximum of 64 takes a result of 4 but not 5.
	 */
	private boolean canTakeResult(ItemStack result) {
		ItemStack out = items.get(RESULT);
		return out.func_190926_b() || (out.func_77973_b() == result.func_77973_b() && out.func_190916_E() + result.func_190916_E() <= out.func_77976_d());
	}

	@Override
	public void func_73660_a() {
		// The fuel burns down on both client and server, so the flame keeps moving between syncs;
		// everything after this runs on the server only.
		boolean wasBurning = isBurning();
		if (wasBurning) {
			--burnTime;
		}
		if (field_145850_b.func_201670_d()) {
			return;
		}
		Optional<IRecipe<IInventory>> recipe = findRecipe();
		// Needs a recipe and room in the result slot; the result is built here only to check that
		// room.
		boolean canSmelt = recipe.isPresent() && canTakeResult(recipe.get().func_77572_b(this));
		// Fresh fuel is lit only when there is something to smelt.
		if (!isBurning() && canSmelt) {
			// The burn time depends on the fuel and on the recipe's type. Fuel that gives 0 lights
			// nothing and the stack is kept. Fuel worth 1600 sets both counters to 1600 and uses
			// one item of the stack.
			ItemStack fuel = items.get(FUEL);
			burnTime = burnTimeTotal = ForgeHooks.getBurnTime(fuel, recipe.get().func_222127_g());
			if (isBurning()) {
				fuel.func_190918_g(1);
			}
		}
		if (isBurning() && canSmelt) {
			// Read from the recipe again each tick, so a recipe change in the middle of a cook
			// takes the new time at once. Mod cooking recipes, vanilla cooking recipes, and then
			// any other recipe at 200 are handled in that order.
			cookTimeTotal = recipe.get() instanceof LOTRAbstractCookingRecipe ? ((LOTRAbstractCookingRecipe) recipe.get()).getCookingTime()
					: recipe.get() instanceof AbstractCookingRecipe ? ((AbstractCookingRecipe) recipe.get()).func_222137_e() : DEFAULT_COOK_TIME;
			// With cookTimeTotal 200, the result arrives on the tick cookTime reaches 200, and
			// cookTime then restarts at 0.
			if (++cookTime >= cookTimeTotal) {
				ItemStack result = recipe.get().func_77572_b(this);
				// An empty slot takes the new stack; otherwise its count is added to the stack
				// there, which canTakeResult has already checked has room.
				if (items.get(RESULT).func_190926_b()) {
					items.set(RESULT, result);
				} else {
					items.get(RESULT).func_190917_f(result.func_190916_E());
				}
				// One ingredient is used for each result, whatever the result's count.
				items.get(INGREDIENT).func_190918_g(1);
				// An alloy uses up one of its second ingredient too.
				if (Arrays.asList(alloyRecipeTypes).contains(recipe.get().func_222127_g())) {
					items.get(ALLOY).func_190918_g(1);
				}
				cookTime = 0;
			}
		} else {
			// With no fuel or nothing to smelt, progress is dropped rather than kept.
			cookTime = 0;
		}
		// Marks the forge changed only when burning starts or stops.
		if (wasBurning != isBurning()) {
			func_70296_d();
		}
	}

	@Override
	public int func_70302_i_() {
		return items.size();
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return items.get(index);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		items.set(index, stack);
		func_70296_d();
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		items = NonNullList.func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
		ItemStackHelper.func_191283_b(nbt, items);
		burnTime = nbt.func_74762_e("BurnTime");
		burnTimeTotal = nbt.func_74762_e("BurnTimeTotal");
		cookTime = nbt.func_74762_e("CookTime");
		cookTimeTotal = nbt.func_74762_e("CookTimeTotal");
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		ItemStackHelper.func_191282_a(nbt, items);
		nbt.func_74768_a("BurnTime", burnTime);
		nbt.func_74768_a("BurnTimeTotal", burnTimeTotal);
		nbt.func_74768_a("CookTime", cookTime);
		nbt.func_74768_a("CookTimeTotal", cookTimeTotal);
		return nbt;
	}
}
