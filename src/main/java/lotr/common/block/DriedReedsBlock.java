/*
 * A reeds block made by passing false to the ReedsBlock constructor.
 */
package lotr.common.block;

public class DriedReedsBlock extends ReedsBlock {
    public DriedReedsBlock() {
        super(false);
    }
}
