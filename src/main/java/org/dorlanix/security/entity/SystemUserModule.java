/*
 * Persistent rights of one user in one system module, readable here only through getters; the list
 * query orders rows by id.
 */
package org.dorlanix.security.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;

/**
 * One user's rights in one system module, filled by other parts of the program.
 */
@Entity
@NamedQuery(name = "SystemUserModule.SystemUserModuleListBySysUserId",
	query = "SELECT um FROM SystemUserModule um WHERE um.systemUserId = :systemUserId ORDER BY um.id")
public class SystemUserModule {
	/**
	 * Generated by the database; there is no setter.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	protected Integer     id;
	/**
	 * Both ids are plain integer columns, not mapped relations.
	 */
	protected Integer     systemUserId;
	protected Integer     systemModuleId;
	/**
	 * The test seeds these flags as "Y" or "N".
	 */
	protected String      hasSelect;
	protected String      hasAdd;
	protected String      hasUpdate;
	protected String      hasDelete;
	/**
	 * The test seeds one text value here and reads it back unchanged.
	 */
	protected String      clause;

	public Integer getId() {
		return id;
	}

	public Integer getSystemUserId() {
		return systemUserId;
	}

	public Integer getSystemModuleId() {
		return systemModuleId;
	}

	public String getHasSelect() {
		return hasSelect;
	}

	public String getHasAdd() {
		return hasAdd;
	}

	public String getHasUpdate() {
		return hasUpdate;
	}

	public String getHasDelete() {
		return hasDelete;
	}

	public String getClause() {
		return clause;
	}
}
