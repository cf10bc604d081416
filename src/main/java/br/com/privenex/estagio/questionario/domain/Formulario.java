/*
 * Persistent form that ties one questionnaire to a course module and holds its instructor, course
 * and module names, dates and open flag, plus the answers it has collected. Field defaults keep
 * the non-null columns filled on a fresh instance: empty strings, zero expected answers and epoch
 * dates. The answer list is a one-to-many join on formulario_id, lazy by JPA default, so the count
 * and list getters touch it while the persistence context is still open.
 */
package br.com.privenex.estagio.questionario.domain;

import br.com.privenex.estagio.persistence.Entidade;
import br.com.jsigner.annotations.Domain;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Domain("questionario")
public class Formulario extends Entidade {

	private static final long serialVersionUID = 5254764682613938835L;

	/**
	 * A new form starts closed; FormularioRepositoryBean.alterarEstado flips this flag.
	 */
	@Column(nullable = false)
	private boolean aberto = false;

	@Column(nullable = false, length = 60)
	private String instrutor = "";

	@Column(nullable = false, length = 60)
	private String curso = "";

	@Column(nullable = false, length = 60)
	private String modulo = "";

	@Column(nullable = false)
	private int quantidadeRespostasEsperadas = 0;

	/**
	 * TemporalType.DATE keeps only the day and drops the time of day. The default new Date(0L) is
	 * the epoch instant, which gives the non-null column a value before the setter is called.
	 */
	@Temporal(TemporalType.DATE)
	@Column(nullable = false)
	private Date dataInicialDoModulo = new Date(0L);

	@Temporal(TemporalType.DATE)
	@Column(nullable = false)
	private Date dataFinalDoModulo = new Date(0L);
	
	/** 1 para 1 */
	@OneToOne
	private Questionario questionario;

	/** lista de respostas do formulário, 1 para N */
	@OneToMany
	@JoinColumn(name = "formulario_id")
	private List<RespostaFormulario> respostas;

	public boolean isAberto() {
        return aberto;
    }

    public void setAberto(boolean aberto) {
        this.aberto = aberto;
    }

    public String getInstrutor() {
        return instrutor;
    }

    public void setInstrutor(String instrutor) {
        this.instrutor = instrutor;
    }

    public String getCurso() {
        return curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    public String getModulo() {
        return modulo;
    }

    public void setModulo(String modulo) {
        this.modulo = modulo;
    }

    /**
     * Counts the answers actually linked to this form, for comparison with
     * quantidadeRespostasEsperadas; respostas must be set and, on a detached form, already loaded.
     */
    public int getQuantidadeRespostasDadas() {
		return respostas.size();
	}
    
	public int getQuantidadeRespostasEsperadas() {
		return quantidadeRespostasEsperadas;
	}

	public void setQuantidadeRespostasEsperadas(int quantidadeRespostasEsperadas) {
		this.quantidadeRespostasEsperadas = quantidadeRespostasEsperadas;
	}

	public Date getDataInicialDoModulo() {
		return dataInicialDoModulo;
	}
	
	public String getDataInicialFormatada() {
		// A fresh SimpleDateFormat per call keeps that non-thread-safe class from being shared
		// between callers; the pattern gives two-digit day and month and a four-digit year,
		// separated by slashes.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		return sdf.format(dataInicialDoModulo);
	}

	public void setDataInicialDoModulo(Date dataInicialDoModulo) {
		this.dataInicialDoModulo = dataInicialDoModulo;
	}

	public Date getDataFinalDoModulo() {
		return dataFinalDoModulo;
	}
	
	public String getDataFinalFormatada() {
		// Same pattern and per-call formatter as the start-date method.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		return sdf.format(dataFinalDoModulo);
	}

	public void setDataFinalDoModulo(Date dataFinalDoModulo) {
		this.dataFinalDoModulo = dataFinalDoModulo;
	}
	
	public Questionario getQuestionario() {
		return questionario;
	}

	public void setQuestionario(Questionario questionario) {
		this.questionario = questionario;
	}

	/**
	 * Without the size() touch, a caller outside the transaction could receive an uninitialized
	 * lazy list.
	 */
	public List<RespostaFormulario> getRespostas() {
	    // força o carregamento da coleção
	    this.respostas.size();
		return this.respostas;
	}

	public void setRespostas(List<RespostaFormulario> respostas) {
		this.respostas = respostas;
	}

}
