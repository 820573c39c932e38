// Stand-in for JEI's drawable: a part of a texture, or an ingredient drawn as an icon (drawing does nothing here).
package mezz.jei.api.gui.drawable;

public interface IDrawable {
    int getWidth();

    int getHeight();
}
