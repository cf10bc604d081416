package br.com.privenex.estagio.questionario.domain;

/**
 * ENUM para classificação das possíveis numerosidades da lsita de opções de pergunta
 * UNICA para perguntas apenas uma única resposta em uma lista de respostas.
 * MULTIPLA para perguntas com varias respostas em uma mesma lista de respostas.
 * SIM_OU_NAO para perguntas com apenas duas opções, uma "NAO" e outra "SIM".
 *
 */
public enum TipoResposta {
  /**
   * Adding or reordering constants changes their ordinal() values.
   */
  UNICA, MULTIPLA, SIM_OU_NAO
}
