/*
 * A cake-style block that copies its properties from a vanilla block and registers itself as
 * compostable with chance 1.0.
 */
package lotr.common.block;

import lotr.common.event.CompostingHelper;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Blocks;
import net.minecraft.block.CakeBlock;

public class CakelikeBlock extends CakeBlock {
    public CakelikeBlock() {
        this(AbstractBlock.Properties.func_200950_a(Blocks.field_150414_aQ));
    }

    public CakelikeBlock(AbstractBlock.Properties properties) {
        super(properties);
        CompostingHelper.prepareCompostable(this, 1.0f);
    }
}
