package com.elvera.moblife.hitsRbt.dto;

/** One row of the More tab: its icon and its text. */
public class MoreDto {
	private int iv_resource_id;
	private String text;

	public MoreDto(int iv_resource_id, String text) {
		this.iv_resource_id = iv_resource_id;
		this.text = text;
	}
	public int getIv_resource_id() {
		return iv_resource_id;
	}
	public String getText() {
		return text;
	}
}
