package com.sollenia.youjiujiang.beans;

/**
 * Reply of shop.ashx?action=shopbuyer (members who bought a goods item). No screen reads its fields yet.
 */
public class BuyMember {
}
