package com.lorvevik.sots.client.v2.vo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * POJO representing an Linkedin account end point.
 */
@XmlRootElement(name="linkedinEndpoint")
public class LinkedinEndpointVo  extends AccountEndpointVo {

}
