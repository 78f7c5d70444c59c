package com.sollenia.youjiujiang.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the secondary screens (lists, pickers, map). Subclasses only use AppCompatActivity's own
 * members.
 */
public class OneBaseActivity extends AppCompatActivity {
}
