package com.lorvevik.sots.client.v2.vo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * POJO representing an twitter account end point.
 */
@XmlRootElement(name="twitterEndpoint")
public class TwitterEndpointVo extends AccountEndpointVo {

}
