/*
 * Acts as a parameterless factory whose integer code, fixed at construction, decides what invoke
 * returns. The results are mapper objects, wrapped SwitchLambda instances, a Moshi adapter for the
 * Error model, Unit, a KeystoreCipher, and serializers. Codes 0 through 28 each map to one result,
 * and any other code falls to the default branch.
 */
package app.feed.mapper;

import app.crypto.KeystoreCipher;

import app.mothership.switchmaps.SingleProductMapper;

import app.mapper.ImageMapper;

import app.mapper.VideoMapper;

import app.mapping.ThemeMapper;

import app.solrorex.SwitchLambda;

import app.util.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.algolia.client.model.search.QueryType;
import app.search.serializers.PriceSerializer;
import app.search.serializers.AnchorContinuation;
import app.search.serializers.RangeSerializer;
import app.search.serializers.SortSerializers;
import com.algolia.client.model.search.ExactOnSingleWordQuery;
import app.search.serializers.NumberValue;
import app.search.serializers.TextComposerFallback;
import com.algolia.client.model.search.SearchTypeDefault;
import com.algolia.client.model.search.Mode;
import com.algolia.client.model.search.RemoveWordsIfNoResults;
import app.search.serializers.ToggleSerializer;
import app.search.serializers.SliderSerializer;
import app.search.serializers.WishlistRepository;
import app.search.serializers.FilterSerializers;

import api.MothershipMoshiAdapters;

/** Supplies one of several instances, chosen by {@link #kind}. */
public final class ProviderFactory implements Function0 {

    /**
     * Meaningful codes run from 0 to 28; the constructor accepts any int without checking it.
     */
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Codes 0 to 6 construct a new object on every call, so two calls never hand back
                // the same instance.
                return new SingleProductMapper();
            case 1:
                return new ImageMapper();
            case 2:
                return new FeedItemMapper();
            case 3:
                return new VideoMapper();
            case 4:
                return new ThemeMapper();
            case 5:
                return new FeedSectionMapper();
            case 6:
                // Code 6 builds the same type as code 1, but still as a separate instance.
                return new ImageMapper();
            case 7:
                // Codes 7, 8, 9 and 13 wrap a new SwitchLambda whose argument is 0, 1, 2 and 14
                // respectively, so code 13 passes 14, not 3.
                return Dimension.wrap(new SwitchLambda(0));
            case 8:
                return Dimension.wrap(new SwitchLambda(1));
            case 9:
                return Dimension.wrap(new SwitchLambda(2));
            case 10:
                // The adapter is requested from the shared Moshi service on each call rather than
                // cached here.
                return MothershipMoshiAdapters.getService().adapter(com.elvalin.mothership.model.Error.class);
            case 11:
                // Code 11 yields Unit, so a caller receives no usable object.
                return Unit.INSTANCE;
            case 12:
                return new KeystoreCipher();
            case 13:
                return Dimension.wrap(new SwitchLambda(14));
            case 14:
                // Codes 14 to 28 obtain their serializer through getInstance or a
                // Companion.serializer call instead of constructing one here.
                return SortSerializers.getInstance();
            case 15:
                return FilterSerializers.getInstance();
            case 16:
                return WishlistRepository.getInstance();
            case 17:
                return AnchorContinuation.getInstance();
            case 18:
                return ExactOnSingleWordQuery.Companion.serializer();
            case 19:
                return NumberValue.getInstance();
            case 20:
                return Mode.Companion.serializer();
            case 21:
                return QueryType.Companion.serializer();
            case 22:
                return RemoveWordsIfNoResults.Companion.serializer();
            case 23:
                return TextComposerFallback.getInstance();
            case 24:
                return SearchTypeDefault.Companion.serializer();
            case 25:
                return RangeSerializer.getInstance();
            case 26:
                return ToggleSerializer.getInstance();
            case 27:
                return SliderSerializer.getInstance();
            case 28:
                return PriceSerializer.getInstance();
            default:
                // An unknown code returns the boxed Integer 2 instead of throwing, so a bad code
                // produces no error at this point.
                return 2;
        }
    }
}
