// Stand-in for Crashlytics Answers (CustomEvent), not the real library.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    String name() {
        return eventName;
    }
}
