/*
 * Continuation for LearnVideosViewModel.fetchVideosForTags, holding the view model, saved fields
 * and a state word. On resumption it stores the delivered value in result, sets the top bit of
 * state, and calls fetchVideosForTags again with null and this object.
 */
package app.learn.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import search2.SearchRepository;

import java.util.List;

public final class ServiceContinuation extends ContinuationImpl {
    // Values kept across suspension points.
    public LearnVideosViewModel savedViewModel;
    public List savedTags;
    public SearchRepository savedRepository;
    public Object result;
    public int state;
    public final LearnVideosViewModel service;

    public ServiceContinuation(LearnVideosViewModel viewModel, Continuation completion) {
        super(completion);
        this.service = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return LearnVideosViewModel.fetchVideosForTags(this.service, null, this);
    }
}
