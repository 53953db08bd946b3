package app.pelratec;

import api.ApiError;
import app.beauty.CategoryData;
import app.products.ProductsFailed;
import app.products.ProductsLoaded;
import app.products.ProductsResult;
import recommendations.RecommendationError;
import recommendations.RecommendationResult;
import recommendations.RecommendationSuccess;
import app.account3.Content;
import app.account3.ErrorContent;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.L_2;

import ui.o0_2;

/**
 * Writes collected values into a state flow as content or error states; {@link #mode} selects
 * which kind of value is expected.
 */
public final class StateCollector implements ui.i_2 {
  /**
   * 0 expects CategoryData, 1 expects ProductsResult, and any other value expects
   * RecommendationResult. A mismatched value throws ClassCastException.
   */
  public final int mode;
  public final o0_2 state;

  public StateCollector(o0_2 state, int mode) {
    this.mode = mode;
    this.state = state;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
    switch (mode) {
      case 0:
        {
          CategoryData data = (CategoryData) value;
          o0_2 state = this.state;
          // A null category becomes an error state rather than empty content.
          if (data == null) {
            state.i(null, new ErrorContent(new ApiError(0, "", null, null, 13)));
          } else {
            state.i(null, new Content(data));
          }
          // Every branch returns Unit.a, so emit never suspends.
          return Unit.a;
        }
      case 1:
        {
          ProductsResult result = (ProductsResult) value;
          boolean loaded = result instanceof ProductsLoaded;
          o0_2 state = this.state;
          if (loaded) {
            state.i(null, new Content(((ProductsLoaded) result).data));
          } else if (result instanceof ProductsFailed) {
            state.i(null, new ErrorContent(((ProductsFailed) result).error));
          } else {
            state.i(null, new ErrorContent(new ApiError(0, null, null, null, 15)));
          }
          return Unit.a;
        }
      default:
        {
          RecommendationResult result = (RecommendationResult) value;
          boolean success = result instanceof RecommendationSuccess;
          o0_2 state = this.state;
          if (success) {
            // Logs the whole result before writing content.
            bj.c_2.a.b("getSkinRecommendations: userActivityData is " + result);
            List items;
            // Null items are replaced by L_2.a, so Content never receives null.
            state.i(
                null,
                new Content(
                    (items = ((RecommendationSuccess) result).items) == null ? L_2.a : items));
          } else if (result instanceof RecommendationError) {
            state.i(null, new ErrorContent(((RecommendationError) result).error));
          } else {
            state.i(null, new ErrorContent(new ApiError(0, null, null, null, 15)));
          }
          return Unit.a;
        }
    }
  }
}
