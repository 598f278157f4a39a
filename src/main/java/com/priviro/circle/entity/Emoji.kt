/*
 * Holds an emoji's icon, its text and a type, all fixed at construction.
 */
package com.priviro.circle.entity

class Emoji(val icon: Int, val emojiText: String, val type: Int)
