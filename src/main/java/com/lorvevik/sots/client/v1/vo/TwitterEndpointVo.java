package com.lorvevik.sots.client.v1.vo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class represents an existing Twitter account endpoint.
 */
@XmlRootElement(name = "twitterEndpoint")
public class TwitterEndpointVo extends AccountEndpointVo {}
