/*
 * Collects card results for one calendar tab and republishes them as UI state on the view model.
 * The tab index fixed at construction picks the target: 0 writes the latest item state, 1 the
 * upcoming item state, and any other value the featured item state. Each emitted result becomes
 * Success, Error or Empty, and anything else is only logged.
 */
package app.calendar4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.content.CardsData;
import app.content.CardsEmpty;
import app.content.CardsError;
import app.content.CardsResult;

import app.prefs.sync.Empty;
import app.prefs.sync.Error;
import app.prefs.sync.Success;

import logging.AppLogger;

public final class CalendarTabCollector implements FlowCollector {
    /**
     * Chooses both the state flow written and the log prefix; for example a collector built with 5
     * falls to the default branch and feeds the featured state.
     */
    public final int tabIndex;
    public final CalendarViewModel owner;

    public CalendarTabCollector(CalendarViewModel owner, int tabIndex) {
        this.tabIndex = tabIndex;
        this.owner = owner;
    }

    /**
     * Handles each value synchronously and returns Unit without suspending; the cast to
     * CardsResult throws for any other value type.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.tabIndex) {
            case 0: {
                CardsResult result = (CardsResult) obj;
                boolean isData = result instanceof CardsData;
                CalendarViewModel viewModel = this.owner;
                MutableStateFlow<Object> state = viewModel.getLatestItem();
                if (isData) {
                    // Success wraps the whole CardsResult, not just its payload.
                    state.setValue(new Success(result));
                } else if (result instanceof CardsError) {
                    state.setValue(new Error(((CardsError) result).error));
                } else if (result instanceof CardsEmpty) {
                    state.setValue(new Empty());
                } else {
                    // Unrecognised results leave the state at its previous value; only a log line
                    // records them.
                    AppLogger.logger.log("getCalendarLatest: Ignore " + result);
                }
                break;
            }
            case 1: {
                CardsResult result = (CardsResult) obj;
                boolean isData = result instanceof CardsData;
                CalendarViewModel viewModel = this.owner;
                MutableStateFlow<Object> state = viewModel.getUpcomingItem();
                if (isData) {
                    state.setValue(new Success(result));
                } else if (result instanceof CardsError) {
                    state.setValue(new Error(((CardsError) result).error));
                } else if (result instanceof CardsEmpty) {
                    state.setValue(new Empty());
                } else {
                    AppLogger.logger.log("getCalendarUpcoming Ignore " + result);
                }
                break;
            }
            default: {
                CardsResult result = (CardsResult) obj;
                boolean isData = result instanceof CardsData;
                CalendarViewModel viewModel = this.owner;
                MutableStateFlow<Object> state = viewModel.getFeaturedItem();
                if (isData) {
                    state.setValue(new Success(result));
                } else if (result instanceof CardsError) {
                    state.setValue(new Error(((CardsError) result).error));
                } else if (result instanceof CardsEmpty) {
                    state.setValue(new Empty());
                } else {
                    AppLogger.logger.log("getCalendarViralSensations: Ignore " + result);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
