// Stand-in for Crashlytics Answers (SignUpEvent), not the real library.
package com.crashlytics.android.answers;


public class SignUpEvent extends AnswersEvent<SignUpEvent> {
    @Override
    String name() {
        return "SignUpEvent";
    }

    public SignUpEvent putMethod(String method) {
        return put("method", method);
    }

    public SignUpEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
