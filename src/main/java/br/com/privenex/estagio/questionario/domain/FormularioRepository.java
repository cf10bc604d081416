package br.com.privenex.estagio.questionario.domain;

import java.util.List;

import javax.ejb.Local;

@Local
public interface FormularioRepository {
	
	static final String JNDI_LOCAL = "FormularioRepository/local";

	/**
	 * Busca todos os formularios.
	 * 
	 * @return A lista de todos os formularios
	 */
	public List<Formulario> buscarTodosFormularios();

	/**
	 * Persists a new form and returns the same instance, which is now managed.
	 */
	public Formulario salvar(Formulario formulario);
    
    /**
     * Throws NullPointerException when no form has the given id.
     */
    public Formulario alterarEstado(Long idFormulario, boolean estado);

    /**
     * Returns null when no form has the given id.
     */
    public Formulario buscarFormularioPorId(Long idFormulario);

    /**
     * 
     * @param isAberto<br/>
     * 			Define se a busca devera retorna todos formularios abertos<br/>                 
     * @return Retorna todos formularios abertos, <br/>
     * 			caso parametro seja verdadeiro, <br/>
     * 			todos formularios fechados, caso o param seja false.
     */
    public List<Formulario> buscarFormulariosPorEstado(boolean isAberto);
    
    /**
     * Busca todas respostas de um formulário.
     * 
     * @param formulario 
     * @return todas respostas de um formulário
     */
    List<RespostaFormulario> buscarRespostaFormularioPorFormulario(Formulario formulario);
}
