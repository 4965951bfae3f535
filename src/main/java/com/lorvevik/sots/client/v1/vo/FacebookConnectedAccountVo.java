package com.lorvevik.sots.client.v1.vo;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class represents an existing Facebook connected account together with
 * the permissions granted to it.
 */
@XmlRootElement(name = "facebookConnectedAccount")
public class FacebookConnectedAccountVo extends ConnectedAccountVo
{
	private Collection<FacebookPermissionType> permissions = new ArrayList<FacebookPermissionType>();
	
	/**
	 * Returns the granted permissions
	 * 
	 * @return The granted permissions, never null
	 */
	public Collection<FacebookPermissionType> getPermissions()
	{
		return permissions;
	}
	
	/**
	 * Sets the granted permissions
	 * 
	 * @param permissions The granted permissions; null stands for none
	 */
	public void setPermissions(Collection<FacebookPermissionType> permissions)
	{
		this.permissions = (permissions == null) ? new ArrayList<FacebookPermissionType>() : permissions;
	}
}
