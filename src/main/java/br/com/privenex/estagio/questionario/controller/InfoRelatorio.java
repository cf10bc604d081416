/*
 * Mutable holder that groups the data for one report. It holds the Formulario, three lists of
 * answer lines (single, multiple and essay) and two int codes for report type and export type. It
 * has no logic of its own: the constructor fills all six fields at once, and setters can replace
 * any of them later. LinhaDissertativa is used without an import, so it resolves to this same
 * package.
 */
package br.com.privenex.estagio.questionario.controller;

import br.com.privenex.estagio.questionario.domain.Formulario;
import br.com.privenex.estagio.questionario.domain.LinhaRelatorioMultipla;
import br.com.privenex.estagio.questionario.domain.LinhaUnica;

import java.util.List;

public class InfoRelatorio {
	// Formulário
	private Formulario formulario;

	// Linhas de Repostas do tipo Únicas
	private List<LinhaUnica> linhasRespostasUnicas;

	// Linhas de Repostas do tipo Múltiplas
	private List<LinhaRelatorioMultipla> linhasRespostasMultiplas;

	// Linhas de Repostas do tipo Dissertativa
	private List<LinhaDissertativa> linhasDissertativas;

	// Tipo de Relatório
	private int tipoRelatorio;

	// Tipo de Exportação
	private int tipoExportacao;

	/**
	 * tipoRelatorio and tipoExportacao are plain ints with no range check in this class. Their
	 * meaning comes from the code that builds and reads the report.
	 */
	public int getTipoRelatorio() {
		return tipoRelatorio;
	}

	public void setTipoRelatorio(int tipoRelatorio) {
		this.tipoRelatorio = tipoRelatorio;
	}

	public Formulario getFormulario() {
		return formulario;
	}

	public void setFormulario(Formulario formulario) {
		this.formulario = formulario;
	}

	public List<LinhaDissertativa> getLinhasDissertativas() {
		return linhasDissertativas;
	}

	public void setLinhasDissertativas(
			List<LinhaDissertativa> linhasDissertativas) {
		this.linhasDissertativas = linhasDissertativas;
	}

	public int getTipoExportacao() {
		return tipoExportacao;
	}

	public void setTipoExportacao(int tipoExportacao) {
		this.tipoExportacao = tipoExportacao;
	}

	/**
	 * The getters return the stored lists themselves, so callers that change those lists change
	 * the report's lines in place.
	 */
	public List<LinhaUnica> getLinhasRespostasUnicas() {
		return linhasRespostasUnicas;
	}

	public void setLinhasRespostasUnicas(
			List<LinhaUnica> linhasRespostasUnicas) {
		this.linhasRespostasUnicas = linhasRespostasUnicas;
	}

	public List<LinhaRelatorioMultipla> getLinhasRespostasMultiplas() {
		return linhasRespostasMultiplas;
	}

	public void setLinhasRespostasMultiplas(
			List<LinhaRelatorioMultipla> linhasRespostasMultiplas) {
		this.linhasRespostasMultiplas = linhasRespostasMultiplas;
	}

	/**
	 * Construtor
	 * 
	 * @param _formulario
	 * @param _linhasRespostasUnicas
	 * @param _linhasRespostasMultiplas
	 * @param _linhasDissertativas
	 * @param _tipoRelatorio
	 * @param _tipoExportacao
	 */
	public InfoRelatorio(Formulario _formulario,
			List<LinhaUnica> _linhasRespostasUnicas,
			List<LinhaRelatorioMultipla> _linhasRespostasMultiplas,
			List<LinhaDissertativa> _linhasDissertativas, int _tipoRelatorio,
			int _tipoExportacao) {

		// The fields are assigned straight from the arguments with no null checks or copying. The
		// lists are therefore shared with the caller, and later changes the caller makes show up
		// here.
		this.formulario = _formulario;
		this.linhasDissertativas = _linhasDissertativas;
		this.linhasRespostasMultiplas = _linhasRespostasMultiplas;
		this.linhasRespostasUnicas = _linhasRespostasUnicas;
		this.tipoExportacao = _tipoExportacao;
		this.tipoRelatorio = _tipoRelatorio;
	}
}
