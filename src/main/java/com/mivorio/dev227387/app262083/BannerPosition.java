/*
 * Lists banner placements; NONE, the only value, places no banner.
 */
package com.mivorio.dev227387.app262083;

/**
 * Where a screen shows an ad banner; the screens show none.
 */
public enum BannerPosition {
	NONE
}
