package com.sollenia.youjiujiang.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the main screens. Subclasses only use AppCompatActivity's own members.
 */
public class BaseActivity extends AppCompatActivity {
}
