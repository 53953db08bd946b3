/*
 * Lets one listener type deliver ConversationKit events to four different receivers. The
 * constructor pairs a type code with a target object. onEvent casts the target to the class that
 * code expects, then passes the target and the event to that class's static a method, returning
 * nothing.
 */
package zendesk.eventbridge;

import zendesk.android.internal.frontendevents.analyticsevents.ProactiveMessagingAnalyticsManager;
import zendesk.conversationkit.android.ConversationKitEvent;
import zendesk.conversationkit.android.ConversationKitEventListener;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenViewModel;
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.WaitTimeBannerService;
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenViewModel;

public final class ConversationEventDispatcher implements ConversationKitEventListener {

    /**
     * Type 0 targets WaitTimeBannerService, 1 ProactiveMessagingAnalyticsManager and 2
     * ConversationScreenViewModel, while any other value targets ConversationsListScreenViewModel.
     */
    public final int type;
    /**
     * Must be an instance of the class matching type. A mismatch is not caught at construction; it
     * surfaces as a ClassCastException in onEvent when the first event arrives.
     */
    public final Object target;

    public ConversationEventDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // zendesk.conversationkit.android.ConversationKitEventListener
    public final void onEvent(ConversationKitEvent conversationKitEvent) {
        switch (this.type) {
            case 0:
                WaitTimeBannerService.a((WaitTimeBannerService) this.target, conversationKitEvent);
                return;
            case 1:
                ProactiveMessagingAnalyticsManager.a((ProactiveMessagingAnalyticsManager) this.target, conversationKitEvent);
                return;
            case 2:
                ConversationScreenViewModel.a((ConversationScreenViewModel) this.target, conversationKitEvent);
                return;
            default:
                ConversationsListScreenViewModel.a((ConversationsListScreenViewModel) this.target, conversationKitEvent);
                return;
        }
    }
}
