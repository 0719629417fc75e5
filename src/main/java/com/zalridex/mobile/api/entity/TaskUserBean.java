/*
 * Carries one response's action, error and status strings and two lists of InBiddingEntity as a
 * GodBean subclass; fields are only stored and returned, and each stays null until set.
 */
package com.zalridex.mobile.api.entity;

import java.util.ArrayList;

public class TaskUserBean extends GodBean {
	private String action;
	private String error;
	private String status;
	/**
	 * Shares its InBiddingEntity element type with in_bidding, but the two are separate lists.
	 */
	private ArrayList<InBiddingEntity> bidding_selected;
	private ArrayList<InBiddingEntity> in_bidding;

	public String getAction() {
		return action;
	}

	public ArrayList<InBiddingEntity> getBidding_selected() {
		return bidding_selected;
	}

	public String getError() {
		return error;
	}

	public ArrayList<InBiddingEntity> getIn_bidding() {
		return in_bidding;
	}

	public String getStatus() {
		return status;
	}

	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Keeps the caller's list itself, not a copy.
	 */
	public void setBidding_selected(ArrayList<InBiddingEntity> bidding_selected) {
		this.bidding_selected = bidding_selected;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setIn_bidding(ArrayList<InBiddingEntity> in_bidding) {
		this.in_bidding = in_bidding;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
