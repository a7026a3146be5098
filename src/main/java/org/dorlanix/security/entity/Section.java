/*
 * Persistent application section, looked up by id or listed per application name as id-name pairs.
 */
package org.dorlanix.security.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/**
 * A section of an application, in which users hold section rights.
 */
@Entity
@NamedQueries({
	// Sorted by name, so the test's app lists Admin before Billing.
	@NamedQuery(name = "Section.SectionIdNameDOListByAppName",
		query = "SELECT NEW org.dorlanix.security.domain.SectionIdNameDO(s.id, s.name) FROM Section s"
			+ " WHERE s.application.name = :name ORDER BY s.name"),
	@NamedQuery(name = "Section.SectionById", query = "SELECT s FROM Section s WHERE s.id = :id")
})
public class Section {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	protected Integer     id;
	protected String      name;
	// Many-to-one link to the owning application, seeded in the test through an application_id
	// column.
	@ManyToOne
	protected Application application;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
