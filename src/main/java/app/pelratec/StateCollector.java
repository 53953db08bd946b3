/*
 * Converts each value a flow emits into a Success or Error state and writes it into the shared
 * MutableStateFlow. The mode fixed at construction picks how the value is cast and judged: as
 * category data, as a products result or as recommendation content. Every branch sets the state
 * exactly once and returns Unit.INSTANCE without suspending, so the continuation argument is never
 * used.
 */
package app.pelratec;

import api.ApiError;
import app.beauty.CategoryData;
import app.products.ProductsFailed;
import app.products.ProductsLoaded;
import app.products.ProductsResult;
import app.account3.RecommendationData;
import app.prefs.sync.Success;
import app.account3.Content;
import app.account3.ErrorContent;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.L_2;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Writes collected values into a state flow as content or error states; {@link #mode} selects
 * which kind of value is expected.
 */
public final class StateCollector implements kotlinx.coroutines.flow.FlowCollector {
  /**
   * 0 expects CategoryData and 1 a ProductsResult. Any other number falls to the Content branch,
   * and a value of the wrong type throws ClassCastException.
   */
  public final int mode;
  public final MutableStateFlow state;

  public StateCollector(MutableStateFlow state, int mode) {
    this.mode = mode;
    this.state = state;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
    switch (mode) {
      case 0:
        {
          CategoryData data = (CategoryData) value;
          MutableStateFlow state = this.state;
          // A null category is reported as an error, not as an empty Success.
          if (data == null) {
            state.setValue(new app.prefs.sync.Error(new ApiError(0, "", null, null, 13)));
          } else {
            state.setValue(new Success(data));
          }
          return Unit.INSTANCE;
        }
      case 1:
        {
          ProductsResult result = (ProductsResult) value;
          boolean loaded = result instanceof ProductsLoaded;
          MutableStateFlow state = this.state;
          if (loaded) {
            state.setValue(new Success(((ProductsLoaded) result).getProducts()));
          } else if (result instanceof ProductsFailed) {
            state.setValue(new app.prefs.sync.Error(((ProductsFailed) result).getError()));
          } else {
            // Results that are neither loaded nor failed, including null, become a generic error.
            state.setValue(new app.prefs.sync.Error(new ApiError(0, null, null, null, 15)));
          }
          return Unit.INSTANCE;
        }
      default:
        {
          Content result = (Content) value;
          boolean success = result instanceof RecommendationData;
          MutableStateFlow state = this.state;
          if (success) {
            bj.c_2.a.b("getSkinRecommendations: userActivityData is " + result);
            List items;
            // A recommendation with no skincare list yields Success of L_2.a instead of null.
            state.setValue(
                new Success(
                    (items = ((RecommendationData) result).getSkincareRecommendations()) == null ? L_2.a : items));
          } else if (result instanceof ErrorContent) {
            state.setValue(new app.prefs.sync.Error(((ErrorContent) result).getError()));
          } else {
            state.setValue(new app.prefs.sync.Error(new ApiError(0, null, null, null, 15)));
          }
          return Unit.INSTANCE;
        }
    }
  }
}
