package com.lorvevik.sots.client.v2.vo;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * POJO representing a Facebook connected account and its granted permissions.
 */
@XmlRootElement(name="facebookConnectedAccount")
public class FacebookConnectedAccountVo extends ConnectedAccountVo {
	/** Never null; empty when no permission is granted. */
	private Collection<FacebookPermissionType> permissions = new ArrayList<FacebookPermissionType>();
	
	public Collection<FacebookPermissionType> getPermissions() {
		return permissions;
	}
	public void setPermissions(Collection<FacebookPermissionType> permissions) {
		this.permissions = (permissions == null) ? new ArrayList<FacebookPermissionType>() : permissions;
	}
}
