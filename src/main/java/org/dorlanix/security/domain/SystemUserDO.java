/*
 * Read-only id and login name of one system user, with no setters.
 */
package org.dorlanix.security.domain;

import java.io.Serializable;

/**
 * Serializable id and login name of one system user.
 */
public class SystemUserDO implements Serializable {
  private static final long serialVersionUID = 1L;

	protected Integer     id;
	protected String      loginName;

	/**
	 * All three SystemUser named queries build their results through this constructor.
	 */
	public SystemUserDO(Integer id, String loginName) {
		this.id = id;
		this.loginName = loginName;
	}

	public Integer getId() {
		return id;
	}

	public String getLoginName() {
		return loginName;
	}
}
