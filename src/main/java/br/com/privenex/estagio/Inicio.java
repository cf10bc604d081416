package br.com.privenex.estagio;

import br.com.privenex.estagio.persistence.Entidade;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import com.googlecode.mycontainer.datasource.DataSourceDeployer;
import com.googlecode.mycontainer.ejb.SessionInterceptorDeployer;
import com.googlecode.mycontainer.ejb.StatelessScannableDeployer;
import com.googlecode.mycontainer.jpa.HibernateJPADeployer;
import com.googlecode.mycontainer.jpa.JPAInfoBuilder;
import com.googlecode.mycontainer.jta.MyTransactionManagerDeployer;
import com.googlecode.mycontainer.kernel.boot.ContainerBuilder;
import com.googlecode.mycontainer.kernel.deploy.ScannerDeployer;
import com.googlecode.mycontainer.kernel.naming.MyContainerContextFactory;
import com.googlecode.mycontainer.mail.MailDeployer;

/**
 * Inicia o sistema no mycontainer: transações, banco HSQLDB em memória, a
 * unidade de persistência "privenex-estagio-pu", a sessão de e-mail
 * "java:/Mail" e todos os session beans do projeto.
 * 
 */
public class Inicio {

	/**
	 * Inicia o container com os beans do projeto.
	 * 
	 * @return o contexto onde os beans são buscados pelos seus JNDI_LOCAL
	 */
	public static InitialContext iniciar() throws NamingException {
		Properties ambiente = new Properties();
		ambiente.setProperty(Context.INITIAL_CONTEXT_FACTORY,
				MyContainerContextFactory.class.getName());
		ContainerBuilder builder = new ContainerBuilder(ambiente);

		builder.createDeployer(SessionInterceptorDeployer.class).deploy();
		builder.createDeployer(MyTransactionManagerDeployer.class)
				.setName("TransactionManager").deploy();

		DataSourceDeployer ds = builder.createDeployer(DataSourceDeployer.class);
		ds.setName("EstagioDS");
		ds.setDriver("org.hsqldb.jdbcDriver");
		ds.setUrl("jdbc:hsqldb:mem:estagio");
		ds.setUser("sa");
		ds.deploy();

		HibernateJPADeployer jpa = builder.createDeployer(HibernateJPADeployer.class);
		JPAInfoBuilder info = (JPAInfoBuilder) jpa.getInfo();
		info.setPersistenceUnitName("privenex-estagio-pu");
		info.setJtaDataSourceName("EstagioDS");
		info.setPersistenceUnitRootUrl(Entidade.class);
		Properties props = info.getProperties();
		props.setProperty("hibernate.dialect", "org.hibernate.dialect.HSQLDialect");
		props.setProperty("hibernate.hbm2ddl.auto", "create-drop");
		jpa.deploy();

		// The SMTP server is taken from the system properties mail.smtp.host and mail.smtp.port.
		MailDeployer mail = builder.createDeployer(MailDeployer.class);
		mail.setName("java:/Mail");
		mail.getInfo().getProperties().setProperty("mail.smtp.host",
				System.getProperty("mail.smtp.host", "localhost"));
		mail.getInfo().getProperties().setProperty("mail.smtp.port",
				System.getProperty("mail.smtp.port", "25"));
		mail.deploy();

		ScannerDeployer scanner = builder.createDeployer(ScannerDeployer.class);
		scanner.add(new StatelessScannableDeployer());
		scanner.scan(Entidade.class);
		scanner.deploy();

		return builder.getContext();
	}

	public static void main(String[] args) throws NamingException {
		ContainerBuilder builder = new ContainerBuilder(iniciar());
		builder.deployVMShutdownHook();
		builder.waitFor();
	}
}
