// Stand-in for Crashlytics Answers (LoginEvent), not the real library.
package com.crashlytics.android.answers;


public class LoginEvent extends AnswersEvent<LoginEvent> {
    @Override
    String name() {
        return "LoginEvent";
    }

    public LoginEvent putMethod(String method) {
        return put("method", method);
    }

    public LoginEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
