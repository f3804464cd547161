/*
 * Declares the app's activity with all behaviour inherited from Game.
 */
package com.mivazo.snaky;

public class Snaky extends com.mivazo.game.Game{
}
