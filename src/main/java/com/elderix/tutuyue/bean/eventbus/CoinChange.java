package com.elderix.tutuyue.bean.eventbus;

/**
 * Posted when the gold or diamond total has changed; the new totals are in the preferences.
 */
public class CoinChange {
}
