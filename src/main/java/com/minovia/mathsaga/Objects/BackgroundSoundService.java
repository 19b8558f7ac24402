package com.minovia.mathsaga.Objects;

/**
 * WelcomeScreenActivity declares a field of this type; nothing creates or starts it.
 */
public class BackgroundSoundService {
}
