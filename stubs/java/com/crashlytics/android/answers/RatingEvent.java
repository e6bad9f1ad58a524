// Stand-in for Crashlytics Answers (RatingEvent), not the real library.
package com.crashlytics.android.answers;


public class RatingEvent extends AnswersEvent<RatingEvent> {
    @Override
    String name() {
        return "RatingEvent";
    }

    public RatingEvent putRating(int rating) {
        return put("rating", rating);
    }

    public RatingEvent putContentName(String name) {
        return put("contentName", name);
    }

    public RatingEvent putContentType(String type) {
        return put("contentType", type);
    }
}
