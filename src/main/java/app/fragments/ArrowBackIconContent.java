/*
 * Composable content for a filled back-arrow icon on a 24 by 24 viewport. The vector is built on
 * the first draw and stored in a static field, so later draws reuse it. The icon is then passed
 * with the label backIcon to IconLabel.display. When the flags and composer show nothing changed,
 * the whole group is skipped.
 */
package app.fragments;

import app.vector.ClosePath;
import app.vector.CurveTo;
import app.vector.HorizontalLineTo;
import app.vector.MoveTo;
import app.vector.RelativeCurveTo;
import app.vector.RelativeHorizontalLineTo;
import app.vector.VectorBuilder;
import app.vector.VectorDefaults;
import app.vector.VectorImage;

import app.dispatch6.IconLabel;

import app.bridge.Composer;
import app.bridge.ComposerImpl;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.L_2;
import kotlin.jvm.functions.Function2;

import app.graphics.Durations;
import app.graphics.SolidColor;

/**
 * Draws the back arrow icon, building the vector once and caching it.
 */
public final class ArrowBackIconContent implements Function2 {
    /**
     * Stateless shared instance; the only state is the static icon cache.
     */
    public static final ArrowBackIconContent instance = new ArrowBackIconContent();
    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        // Draws unless the low two flag bits equal 2 and the composer is skipping: flags 0 always
        // draws, while flags 2 with skipping true takes the skipToGroupEnd branch.
        boolean changed = (((Number) flags).intValue() & 0x3) != 2
            || !((ComposerImpl) composer2).getSkipping();
        if (changed) {
            VectorImage icon = com.bumptech.glide.d_2.a_3;
            // Null only before the first successful build; the field is written after build()
            // returns, so an exception there leaves the cache empty for the next attempt.
            if (icon == null) {
                VectorBuilder vectorBuilder = new VectorBuilder("Filled.ArrowBack", 24.0f, 24.0f,
                        24.0f,24.0f, 0L, 0, false, 96);
                java.util.List emptyPath = VectorDefaults.emptyPath;
                SolidColor fill = new SolidColor(Durations.defaultColor);

                ArrayList pathNodes = new ArrayList<>(32);
                pathNodes.add(new MoveTo(20.0f, 11.0f));
                pathNodes.add(new HorizontalLineTo(7.83f));
                pathNodes.add(new RelativeCurveTo(5.59f, -5.59f));
                pathNodes.add(new CurveTo(12.0f, 4.0f));
                pathNodes.add(new RelativeCurveTo(-8.0f, 8.0f));
                pathNodes.add(new RelativeCurveTo(8.0f, 8.0f));
                pathNodes.add(new RelativeCurveTo(1.41f, -1.41f));
                pathNodes.add(new CurveTo(7.83f, 13.0f));
                pathNodes.add(new HorizontalLineTo(20.0f));
                pathNodes.add(new RelativeCurveTo(0.0f, -2.0f));
                pathNodes.add(ClosePath.INSTANCE);
                // Eleven nodes, from the start point (20, 11) to ClosePath, form one path filled
                // with the solid default colour.
                VectorBuilder.addPath(vectorBuilder, pathNodes, fill);

                icon = vectorBuilder.build();
                com.bumptech.glide.d_2.a_3 = icon;
            }

            IconLabel.display(
                    icon,
                    "backIcon",
                    null,
                    0L, composer2,
                    0x30, 0xc);
        } else {
            ((ComposerImpl) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
