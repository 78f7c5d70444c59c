package com.sollenia.youjiujiang.event;

/**
 * EventBus event posted after the user follows (关注) a scenic spot or hotel.
 */
public class AttentionSuccessEvent {
    private final String message;

    /**
     * The message is stored as given, and null is accepted.
     */
    public AttentionSuccessEvent(String message) {
        this.message = message;
    }
}
