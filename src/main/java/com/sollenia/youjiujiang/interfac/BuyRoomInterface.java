package com.sollenia.youjiujiang.interfac;

/**
 * Callback from the hotel room lists when the book button of a room is tapped.
 */
public interface BuyRoomInterface {

    /**
     * parPosition is the room type's position in the outer list, position the room's position in
     * that type's inner list.
     */
    void buyRoom(int parPosition, int position);
}
