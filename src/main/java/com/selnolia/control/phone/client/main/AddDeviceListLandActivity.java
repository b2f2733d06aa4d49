/*
 * Reuses AddDeviceListActivity unchanged under its own activity class.
 */
package com.selnolia.control.phone.client.main;

public class AddDeviceListLandActivity extends AddDeviceListActivity {

}
