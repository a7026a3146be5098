/*
 * Section id and name pair sent to clients when an application's sections are listed.
 */
package org.dorlanix.security.domain;

import java.io.Serializable;

/**
 * Serializable id and name of one section.
 */
public class SectionIdNameDO implements Serializable {
  private static final long serialVersionUID = 1L;

	protected Integer     id;
	protected String      name;

	public SectionIdNameDO() {
	}

	/**
	 * Called by the Section.SectionIdNameDOListByAppName constructor expression, which passes the
	 * id first and the name second.
	 */
	public SectionIdNameDO(Integer id, String name) {
		this.id = id;
		this.name = name;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
