package com.zalridex.mobile.api.entity;

/**
 * An entry of TaskUserBean's in_bidding and bidding_selected lists. No caller reads its fields.
 */
public class InBiddingEntity {
}
